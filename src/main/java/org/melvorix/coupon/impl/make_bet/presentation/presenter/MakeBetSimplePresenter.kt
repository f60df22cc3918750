/*
 * Drives the simple bet tab. On first attach it configures the views and loads the active balance.
 * Each sum change recomputes possible win, button state and hint from the balance and coefficient.
 * makeBet sends the request through MakeBetRepository and reports the result or error to every
 * attached view. balance is null until loading succeeds, and after each bet it follows the
 * returned newBalance. Everything runs in a main-thread scope that only onDestroy cancels.
 */
package org.melvorix.coupon.impl.make_bet.presentation.presenter

import betmodels.BetLimits
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.balance.BalanceInteractor
import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.BalanceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.base.balancebet.BaseBalanceBetTypeView
import org.melvorix.client1.makebet.base.bet.BaseBetTypePresenter
import org.melvorix.coupon.impl.make_bet.data.MakeBetRepository
import org.melvorix.makebet.api.utils.HintState

/** The simple bet: a sum from the active account at the bet's coefficient. */
open class MakeBetSimplePresenter(
    private val game: SingleBetGame,
    protected val bet: BetInfo,
    private val balanceInteractor: BalanceInteractor,
    private val makeBetRepository: MakeBetRepository,
) : BaseBetTypePresenter<BaseBalanceBetTypeView>() {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; each launch also wraps its
     * work in runCatching.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var balance: Balance? = null
    /**
     * The last sum passed to onSumChanged; makeBet places exactly this amount.
     */
    protected var sum = 0.0

    /** The coefficient that the bet is placed at and that its possible win follows. */
    protected open val coefficient: Double get() = bet.betCoef

    /**
     * Example: with money 50, sums from 1 to 50 are valid and 0.5 or 60 are not. With no balance
     * loaded, money is 0, so nothing is valid.
     */
    protected open fun isValid(sum: Double, money: Double) = sum >= MIN_BET_SUM && sum <= money

    override fun onFirstViewAttach() {
        // Sent only once, when the first view attaches; views attached later miss these calls
        // because there is no replaying state.
        views { it.setBalanceType(BalanceType.MAKE_BET); it.hideTax(); it.hideAdvance(); it.showCoef(bet.betCoef, true) }
        loadBalance()
    }

    private fun loadBalance() = scope.launch {
        runCatching { balanceInteractor.getActiveBalance() }
            .onSuccess { balance ->
                this@MakeBetSimplePresenter.balance = balance
                // With no active balance the sum field is disabled, and makeBet returns early
                // because balance is null.
                if (balance == null) {
                    views { it.hideBalance(); it.setEnabled(false) }
                } else {
                    views {
                        it.showBalance(balance)
                        it.setChangeBalanceAvailable(false)
                        // The limits run from MIN_BET_SUM to the whole balance, matching isValid.
                        it.setBetLimits(BetLimits(MIN_BET_SUM, balance.money, balance.currencySymbol))
                    }
                    // Re-checks a sum typed while the balance was loading, now that money is
                    // known.
                    onSumChanged(sum)
                }
            }
            .onFailure { error -> views { it.showNetworkError(error) } }
    }

    /** The possible win follows the sum; the bet can be made only with a sum within the limits. */
    fun onSumChanged(sum: Double) {
        this.sum = sum
        // Before the balance loads, money counts as 0, which makes every sum invalid.
        val money = balance?.money ?: 0.0
        val valid = isValid(sum, money)
        views {
            // Example: a sum of 10 at coefficient 1.85 shows 18.5. The possible win is shown even
            // for an invalid sum.
            it.showPossibleWin(sum * coefficient)
            it.setMakeBetVisibility(valid, false)
            it.showHint(
                when {
                    // A zero sum shows no hint even though it is invalid.
                    sum == 0.0 -> HintState.Empty
                    // The range is printed as Doubles, for example "1.0 - 50.0".
                    valid -> HintState.Limits("$MIN_BET_SUM - $money")
                    else -> HintState.Error("$MIN_BET_SUM - $money")
                }
            )
        }
    }

    fun makeBet(approved: Boolean = false) {
        // Without a loaded balance there is no account id to bet from, so the call does nothing.
        val account = balance ?: return
        views { it.setProgressVisible(true) }
        scope.launch {
            // The bet is sent with coefficient substituted, so the auto presenter's autoCoef
            // reaches the server. sum is read when the coroutine runs, not at the click.
            runCatching { makeBetRepository.makeBet(account.id, game, bet.copy(betCoef = coefficient), sum, approved) }
                .onSuccess { result ->
                    balance = account.copy(money = result.newBalance)
                    // The balance is updated locally from the server's newBalance without
                    // reloading. The possible win uses the coefficient the server returned.
                    views {
                        it.showBetResult(result, sum, account.currencySymbol, account.id, sum * result.coefficient, false)
                        it.showBalance(balance!!)
                    }
                }
                .onFailure { error ->
                    views { view ->
                        when ((error as? ServerException)?.errorCode) {
                            // Errors are routed by code. Anything that is not a ServerException
                            // has no code and is shown as a network error.
                            ErrorsCode.BetExistsError -> view.showAlreadyBetError(error.message.orEmpty())
                            ErrorsCode.InsufficientFunds -> view.showErrorMessage(error.message.orEmpty())
                            null -> view.showNetworkError(error)
                            else -> view.showError(error)
                        }
                    }
                }
            // Runs after either branch because runCatching absorbed the error, so progress is
            // hidden unless the scope was cancelled.
            views { it.setProgressVisible(false) }
        }
    }

    /**
     * Repeats the bet with approved set to true, which travels in the request's approved field.
     */
    override fun onBetAlreadyConfirmed() = makeBet(approved = true)

    override fun onDestroy() {
        // Launches after cancel do not run, so this presenter cannot place bets again.
        scope.cancel()
    }

    companion object {
        const val MIN_BET_SUM = 1.0
    }
}
