/*
 * Wraps the repository's selected bet in a cold flow. Each collector causes one getSelectedBet
 * call, gets one value, and then the flow completes.
 */
package selectedbet

import betrepository.BetConstructorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel

/** The bet chosen in the bet constructor. */
class GetSelectedBetStreamUseCase(private val repository: BetConstructorRepository) {
    operator fun invoke(): Flow<BetModel> = flow { emit(repository.getSelectedBet()) }
}
