/*
 * Starts a scratch-card round by reading the active balance, bet sum and bonus type, then passes
 * them to the repository's play call and returns its result.
 */
package scratchcard

import com.melvorix.onexuser.domain.exceptions.BalanceNotExistException
import org.melvorix.core.domain.usecases.balance.GetActiveBalanceUseCase
import org.melvorix.core.domain.usecases.bet.GetBetSumUseCase
import org.melvorix.core.domain.usecases.bonus.GetBonusUseCase
import scratchcardmodels.ScratchCardGameResult
import scratchcarddata.ScratchCardRepository

class ScratchCardPlayUseCase(private val repository: ScratchCardRepository,
                             private val bonusUseCase: GetBonusUseCase,
                             private val betSumUseCase: GetBetSumUseCase,
                             private val activeBalanceUseCase: GetActiveBalanceUseCase,) {

    suspend operator fun invoke(): ScratchCardGameResult {
        // With no active balance the round stops here with BalanceNotExistException, and the
        // repository is never called; -1L is passed as its argument.
        val currentBalance = activeBalanceUseCase() ?: throw BalanceNotExistException(-1L)
        return repository.play(
            accountId = currentBalance.id,
            betSum = betSumUseCase(),
            bonusAccountType = bonusUseCase()
        )
    }
}
