/*
 * Drives a game's notification settings screen. init loads the settings for the game in the screen
 * params, show turns them into rows published on states, and one-off signals go out on a channel
 * read as events. A toggle is applied to a deep copy and shown at once, then saved on the IO
 * dispatcher. The server's answer replaces the rows, and a failed save restores the settings shown
 * before. Switching a row on while system notifications are off parks the toggle in pending.
 * onSystemSettingsResult applies it once they are allowed, and onSettingsDialogCancelled drops it.
 */
package org.melvorix.client1.new_arch.presentation.ui.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import coroutines.CoroutineDispatchers
import entity.NotificationContainerScreenParams
import game.subscription.data.GameSubscriptionRepository
import game.subscription.settings.GameSubscriptionSettings
import game.subscription.settings.buildNotificationList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lottie.LottieConfigurator
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo.NotificationInfoType
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig
import resources.R
import resources.ResourceManager
import retrofit2.HttpException

/**
 * The push subscriptions of one game: each row switched on or off is saved on the server at once.
 * Switching one on while the system blocks the app's notifications first asks to allow them.
 */
class GameNotificationViewModel(
    private val container: NotificationContainerScreenParams?,
    private val repository: GameSubscriptionRepository,
    private val resourceManager: ResourceManager,
    private val lottieConfigurator: LottieConfigurator,
    private val router: Router,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    private val stateFlow = MutableStateFlow<State>(State.Loading)
    /**
     * Unlimited, so trySend from non-suspending code does not fail and events sent before the
     * screen collects are kept. receiveAsFlow delivers each event to one collector only.
     */
    private val eventChannel = Channel<Event>(Channel.UNLIMITED)
    /**
     * The settings last shown. It stays null until a load succeeds, and onNotificationClick
     * returns without effect while it is null.
     */
    private var settings: GameSubscriptionSettings? = null
    /** The switch waiting for the system to allow notifications. */
    private var pending: Pair<NotificationInfo, Boolean>? = null

    val states: Flow<State> = stateFlow
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    init {
        // With no screen params, only the Error event is sent and the state stays Loading.
        if (container == null) eventChannel.trySend(Event.Error) else load(container)
    }

    private fun load(container: NotificationContainerScreenParams) = viewModelScope.launch {
        try {
            // The repository call runs on the IO dispatcher; show then runs back on the
            // viewModelScope dispatcher.
            show(withContext(dispatchers.io) { repository.get(container.gameId, container.sportId, container.isLive) })
        } catch (e: Exception) {
            // An unknown game sends only ErrorToast and returns, leaving the state at Loading. An
            // unsupported sport, or any other failure, also switches the screen to the empty error
            // view.
            when (errorCode(e)) {
                "UNSUPPORTED_SPORT" -> eventChannel.send(Event.UnsupportedSport)
                "UNKNOWN_GAME" -> return@launch eventChannel.send(Event.ErrorToast)
                else -> eventChannel.send(Event.DataLoadError)
            }
            stateFlow.value = State.Empty(lottieConfigurator.create(LottieSet.ERROR, R.string.data_load_error, 0, 0))
        }
    }

    private fun show(settings: GameSubscriptionSettings) {
        this.settings = settings
        // The assertion holds because show is reached only after load, and load starts only with a
        // non-null container.
        val items = settings.buildNotificationList(resourceManager, container!!.isLive)
        // A list with headers and dividers but no per-event row counts as empty.
        stateFlow.value = if (items.any { it.type == NotificationInfoType.CONTENT_NOTIFICATION }) State.Content(items)
        else State.Empty(lottieConfigurator.create(LottieSet.ERROR, R.string.subscriptions, 0, 0))
    }

    fun onNotificationClick(info: NotificationInfo, isChecked: Boolean, systemNotificationsEnabled: Boolean) {
        val current = settings ?: return
        // Only switching a row on needs notification permission; switching one off always goes
        // straight to saving.
        if (isChecked && !systemNotificationsEnabled) {
            pending = info to isChecked
            show(current)
            eventChannel.trySend(Event.PushSettingsRequired)
            return
        }
        // The change is made on a deep copy, so current stays intact as the rollback value if the
        // save fails.
        val changed = current.deepCopy()
        // A per-event row matches on both ids; for example, periodId 2 with eventId 5 changes
        // event 5 only within period 2. Headers and dividers return before anything is shown or
        // saved.
        when (info.type) {
            NotificationInfoType.CONTENT_ALL_PERIOD_NOTIFICATIONS -> changed.setAllEnabled(isChecked)
            NotificationInfoType.CONTENT_NOTIFICATION -> changed.periodsSettings
                .filter { it.period.periodId == info.periodId }
                .flatMap { it.eventsSettings }
                .filter { it.event.eventId == info.eventId }
                .forEach { it.isEnabled = isChecked }
            else -> return
        }
        // Shows the change before the server answers; the settings returned by the save then
        // replace it.
        show(changed)
        viewModelScope.launch {
            try {
                show(withContext(dispatchers.io) { repository.save(changed, container!!.sportId) })
            } catch (e: Exception) {
                // On failure the rows go back to current. The SELF_EXCLUSION error code gets its
                // own event, and any other failure gets the generic dialog.
                show(current)
                eventChannel.send(if (errorCode(e) == "SELF_EXCLUSION") Event.SelfExclusionError else Event.ErrorDialog)
            }
        }
    }

    /** Back from the system settings: the waiting switch goes through once notifications are allowed. */
    fun onSystemSettingsResult(systemNotificationsEnabled: Boolean) {
        // When nothing is pending, a settings result does nothing.
        val (info, isChecked) = pending ?: return
        if (systemNotificationsEnabled) {
            pending = null
            // pending is cleared first. The toggle is then replayed with notifications reported as
            // enabled, so it goes straight to saving.
            onNotificationClick(info, isChecked, true)
        } else {
            // pending stays set, so a later result can still apply it.
            eventChannel.trySend(Event.SystemNotificationRequired)
        }
    }

    fun onSettingsDialogConfirmed() {
        // Only asks the view to navigate; pending stays set until a settings result arrives.
        eventChannel.trySend(Event.Navigate)
    }

    fun onSettingsDialogCancelled() {
        pending = null
    }

    fun onBackPressed() = router.exit()

    fun onCloseClicked() = router.exit()

    /**
     * Finds the error code by a plain text search of the HTTP error body: the text after "code":"
     * up to the next quote. A body {"code":"UNKNOWN_GAME"} gives UNKNOWN_GAME, a body without that
     * key gives an empty string, and a failure that is not an HttpException gives null. string()
     * consumes the body, so it can be read only once.
     */
    private fun errorCode(e: Exception): String? =
        (e as? HttpException)?.response()?.errorBody()?.string()?.substringAfter("\"code\":\"", "")?.substringBefore('"')

    sealed interface State {
        data object Loading : State
        data class Content(val items: List<NotificationInfo>) : State
        // Used both for load failures and for a list that has no per-event rows.
        data class Empty(val config: LottieConfig) : State
    }

    sealed interface Event {
        data object UnsupportedSport : Event
        data object DataLoadError : Event
        data object PushSettingsRequired : Event
        data object SystemNotificationRequired : Event
        data object Error : Event
        data object Navigate : Event
        data object ErrorToast : Event
        data object ErrorDialog : Event
        data object SelfExclusionError : Event
    }
}
