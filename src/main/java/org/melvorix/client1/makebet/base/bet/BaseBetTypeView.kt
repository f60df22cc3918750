/*
 * Declares the base Moxy view contract shared by bet-type screens: notices of coefficient changes,
 * the already-placed-bet error, closing, loading and error messages.
 */
package org.melvorix.client1.makebet.base.bet

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.presentation.BetChangeType
import org.melvorix.ui_common.moxy.views.BaseNewView
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * Every command declared here overrides this default with a one-shot strategy, so it runs once and
 * is not replayed when a view reattaches. The single-state default only affects unannotated
 * commands.
 */
@StateStrategyType(SingleStateStrategy::class)
interface BaseBetTypeView : BaseNewView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBetChange(betChangeType: BetChangeType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSingleBetChange(
        singleBetGame: SingleBetGame,
        betInfo: BetInfo,
        betChangeType: BetChangeType
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAlreadyBetError(error: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(error: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNetworkError(throwable: Throwable)
}
