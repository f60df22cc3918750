/*
 * Each default body does nothing, so a view overrides only what it shows. The one-execution
 * strategy means a command reaches the view once and is not replayed when the view reattaches.
 */
package org.melvorix.ui_common.moxy.views

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The calls that every Moxy screen answers: an error, and progress while work runs. */
interface BaseNewView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onError(throwable: Throwable) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWaitDialog(show: Boolean) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProgressVisible(visible: Boolean) {}
}
