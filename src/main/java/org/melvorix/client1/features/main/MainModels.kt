/*
 * Models the main screen's output. MainEvent carries one-off commands, MainScreenState the tab
 * bar's lasting state, and CouponCounter a count.
 */
package org.melvorix.client1.features.main

import gamescreenparams.GameScreenGeneralParams
import org.melvorix.feature.calendar_event.api.domain.models.CalendarEventType
import org.melvorix.uikit.components.tabbar.TabBarType

/** One-off events of the main screen. */
sealed class MainEvent {
    /**
     * show sets the support badge on when true and off when false.
     */
    class ShowSupportBadge(val show: Boolean) : MainEvent()

    /** The user agreement alert; [withStatusError] when the agreement status could not be loaded. */
    class ShowUserAgreement(val withStatusError: Boolean) : MainEvent()

    /**
     * Carries the parameters of the game screen to open.
     */
    class OpenGame(val gameScreenParams: GameScreenGeneralParams) : MainEvent()

    /**
     * The data objects carry no payload. One instance serves each time the event fires, and
     * equality and toString go by type.
     */
    data object UserLoggedIn : MainEvent()

    data object ShowTimeError : MainEvent()

    data object HideTimeError : MainEvent()

    data object RestartActivity : MainEvent()

    data object CloseActivity : MainEvent()

    data object StartTaxStatusWorker : MainEvent()
}

/** The tab bar: its look, Popular and Menu only while betting is disabled, shown or hidden, the holiday icons. */
data class MainScreenState(
    val tabBarType: TabBarType,
    val isBettingDisabled: Boolean,
    val visible: Boolean,
    val calendarEventType: CalendarEventType,
)

data class CouponCounter(val count: Long)
