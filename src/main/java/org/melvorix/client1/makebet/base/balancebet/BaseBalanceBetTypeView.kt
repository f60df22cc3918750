/*
 * Declares the Moxy view contract for bet screens that stake from a user balance. It extends the
 * base bet view with commands for tax, possible win, advance, quick bets, balance, coefficient,
 * VIP state and bet limits. A presenter pushes state through these methods. Moxy's view state
 * replays or drops each command according to its strategy. One-shot events such as errors, bet
 * results, sums and the VIP hint are delivered once and are not replayed.
 */
package org.melvorix.client1.makebet.base.balancebet

import betmodels.Advance
import betmodels.BetLimits
import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.BalanceType
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.client1.makebet.base.bet.BaseBetTypeView
import org.melvorix.domain.betting.api.models.BetResult
import org.melvorix.makebet.api.utils.HintState
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * Default for every command here without its own annotation: each such call clears the whole
 * queued command set and keeps only itself. After showTax and then showBalance, a reattached view
 * gets only showBalance replayed.
 */
@StateStrategyType(SingleStateStrategy::class)
interface BaseBalanceBetTypeView : BaseBetTypeView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(throwable: Throwable)

    fun showTax(getTaxModel: GetTaxModel, currencySymbol: String, taxVisibleByDefault: Boolean)

    fun showPossibleWin(possibleWin: Double)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBetResult(
        betResult: BetResult,
        sum: Double,
        currencySymbol: String,
        balanceId: Long,
        possibleWinSum: Double,
        isAvailablePossibleWinTax: Boolean
    )

    /**
     * The empty default body lets implementers ignore advance data. setAdvanceRequestEnabled and
     * setTaxVisibleByDefault follow the same pattern.
     */
    fun setAdvance(advance: Advance) {}
    fun setAdvanceVisible(advanceVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAdvanceRequestEnabled(advanceRequestEnabled: Boolean) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setQuickBetsVisible(show: Boolean)

    fun hideAdvance()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setMakeBetVisibility(show: Boolean, makeBetQuickBetsEnabled: Boolean)

    fun hideTax()

    fun showHint(hintState: HintState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSum(sum: Double)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showVipBetHint()

    fun showBalance(balance: Balance)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBalanceType(balanceType: BalanceType)

    fun showCoef(coef: Double, show: Boolean)

    fun setVipBet(vipBet: Boolean)

    fun hideBalance()

    fun setTaxVisibleByDefault(taxVisibleByDefault: Boolean) {}

    fun setChangeBalanceAvailable(changeBalanceAvailable: Boolean)

    fun setEnabled(enabled: Boolean)

    fun setBetLimits(betLimits: BetLimits)
}
