/*
 * Keeps the coefficient the user typed and substitutes it for the offered one. Possible win,
 * validity and the coefficient sent with the bet all read coefficient, which here returns
 * autoCoef.
 */
package org.melvorix.coupon.impl.make_bet.presentation.presenter

import com.melvorix.onexuser.domain.balance.BalanceInteractor
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.coupon.impl.make_bet.data.MakeBetRepository

/** The auto bet: the sum waits on the server until the bet's coefficient rises to the one asked for. */
class MakeBetAutoPresenter(
    game: SingleBetGame,
    bet: BetInfo,
    balanceInteractor: BalanceInteractor,
    makeBetRepository: MakeBetRepository,
) : MakeBetSimplePresenter(game, bet, balanceInteractor, makeBetRepository) {
    /**
     * Starts at 0.0, so no sum is valid until a coefficient is typed.
     */
    private var autoCoef = 0.0

    override val coefficient: Double get() = autoCoef

    /**
     * The typed coefficient must be strictly above the offered one. Example: with 1.85 offered,
     * 1.85 is rejected and 1.86 passes if the sum is also valid.
     */
    override fun isValid(sum: Double, money: Double) = autoCoef > bet.betCoef && super.isValid(sum, money)

    fun onCoefChanged(coef: Double) {
        autoCoef = coef
        // Re-runs the sum check with the stored sum, so the button and possible win follow the new
        // coefficient.
        onSumChanged(sum)
    }
}
