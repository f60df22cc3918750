/*
 * The calls a bet form makes on the screen that hosts it: messages, bet updates, progress, errors
 * and closing.
 */
package org.melvorix.client1.makebet.ui

import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.presentation.BetChangeType
import snackbar.SnackbarMessageType
import snackbar.SnackbarStyle

/** The make-bet screen that hosts the bet-type tabs; the tabs hand their messages up to it. */
interface MakeBetRootController {
    /**
     * style defaults to SnackbarStyle.Default and iconRes to 0, so callers may pass only the
     * message and its type.
     */
    fun showSnackbar(message: String, type: SnackbarMessageType, style: SnackbarStyle = SnackbarStyle.Default, iconRes: Int = 0)
    fun showSingleBetChange(singleBetGame: SingleBetGame, betInfo: BetInfo, betChangeType: BetChangeType)
    fun close()
    fun hideLoading()
    fun onError(throwable: Throwable)
    fun showProgress()
    fun hideProgress()
}
