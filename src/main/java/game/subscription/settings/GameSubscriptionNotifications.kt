/*
 * Turns a game's subscription settings into the flat row list of a notification settings screen.
 * buildNotificationList filters and orders the periods, then adds a select-all row, a divider, and
 * for each shown period a header, its event rows and a divider. The builders only read the
 * settings, copying names, ids and enabled flags into NotificationInfo values.
 */
package game.subscription.settings

import resources.StringResources
import resources.ResourceManager
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo

fun createDividerInfo() = NotificationInfo(
    type = NotificationInfo.NotificationInfoType.DIVIDER
)

/**
 * The period id is passed in beside the event id, so each row identifies which period's event it
 * toggles.
 */
fun createEventInfo(eventSettings: EventSubscriptionSettings, periodId: Long) = NotificationInfo(
    type = NotificationInfo.NotificationInfoType.CONTENT_NOTIFICATION,
    text = eventSettings.event.name,
    isNotificationEnabled = eventSettings.isEnabled,
    periodId = periodId,
    eventId = eventSettings.event.eventId

)

fun createEventInfos(eventsSettings: List<EventSubscriptionSettings>, periodId: Long): List<NotificationInfo> {
    // Capacity is preset to the input size, order is kept, and an empty list yields an empty
    // result.
    return buildList(eventsSettings.size) {
        eventsSettings.forEach { eventSettings ->
            add(
                createEventInfo(
                    eventSettings = eventSettings,
                    periodId = periodId
                )
            )
        }
    }
}

fun createHeaderInfo(eventName: String) = NotificationInfo(
    type = NotificationInfo.NotificationInfoType.HEADER,
    text = eventName,
)

fun GameSubscriptionSettings.buildNotificationList(
    resourceManager: ResourceManager,
    isGameLive: Boolean,
): List<NotificationInfo> {
    // compareValues ranks false before true, so a period with id 3 sorts first; sortedWith is
    // stable, so the rest keep their order.
    val notifications = mutableListOf<NotificationInfo>()
    // The period with id 3 is hidden for live games and otherwise shown first
    val shownPeriods = this.periodsSettings
        .filter { periodSetting ->
            (periodSetting.period.periodId != 3L && isGameLive)
                    || !isGameLive
        }
        .sortedWith(
            Comparator { o1, o2 ->
                compareValues(
                    o2.period.periodId == 3L,
                    o1.period.periodId == 3L
                )
            }
        )
    // copy is shallow, so the select-all row reads the same period objects, limited to
    // shownPeriods.
    notifications += createAllPeriodsInfo(resourceManager, copy(periodsSettings = shownPeriods))
    notifications += createDividerInfo()
    // Two shown periods with two and one events give 1 + 1 + 4 + 3 = 9 rows, ending in a divider.
    notifications += shownPeriods.flatMap { periodSetting ->
        createPeriodInfos(periodSetting)
    }
    return notifications
}

fun createAllPeriodsInfo(
    resourceManager: ResourceManager,
    gameSettings: GameSubscriptionSettings,
): NotificationInfo {
    // The checked state comes from isAllEnabled over the periods shown (a live game's hidden
    // period 3 does not count), and is true when there are none.
    return NotificationInfo(
        type = NotificationInfo.NotificationInfoType.CONTENT_ALL_PERIOD_NOTIFICATIONS,
        text = resourceManager.getString(StringResources.select_all),
        isNotificationEnabled = gameSettings.isAllEnabled(),
    )
}

fun createPeriodInfos(period: PeriodSubscriptionSettings): List<NotificationInfo> {
    val notifications = mutableListOf<NotificationInfo>()
    notifications += createHeaderInfo(period.period.name)
    notifications += createEventInfos(period.eventsSettings, period.period.periodId)
    notifications += createDividerInfo()
    return notifications
}
