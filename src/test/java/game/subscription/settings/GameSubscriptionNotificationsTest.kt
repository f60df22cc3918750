package game.subscription.settings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo.NotificationInfoType.CONTENT_ALL_PERIOD_NOTIFICATIONS
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo.NotificationInfoType.CONTENT_NOTIFICATION
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo.NotificationInfoType.DIVIDER
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo.NotificationInfoType.HEADER
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceManagerImpl

@RunWith(RobolectricTestRunner::class)
class GameSubscriptionNotificationsTest {

    private val resources = ResourceManagerImpl(RuntimeEnvironment.getApplication())

    private fun settings() = GameSubscriptionSettings(
        gameConstId = 7,
        isLiveGame = false,
        periodsSettings = listOf(
            PeriodSubscriptionSettings(SubscriptionPeriod(1, "Match"), listOf(EventSubscriptionSettings(SubscriptionEvent(10, "Goal"), true))),
            PeriodSubscriptionSettings(SubscriptionPeriod(3, "Pre"), listOf(EventSubscriptionSettings(SubscriptionEvent(30, "Start"), false))),
        ),
    )

    @Test
    fun periodThreeGoesFirstAndSelectAllFollowsEveryEvent() {
        val rows = settings().buildNotificationList(resources, isGameLive = false)
        assertEquals(
            listOf(
                NotificationInfo(CONTENT_ALL_PERIOD_NOTIFICATIONS, "Select all", false),
                NotificationInfo(DIVIDER),
                NotificationInfo(HEADER, "Pre"),
                NotificationInfo(CONTENT_NOTIFICATION, "Start", false, 3, 30),
                NotificationInfo(DIVIDER),
                NotificationInfo(HEADER, "Match"),
                NotificationInfo(CONTENT_NOTIFICATION, "Goal", true, 1, 10),
                NotificationInfo(DIVIDER),
            ),
            rows,
        )
    }

    @Test
    fun liveGameDropsPeriodThreeAndDeepCopyKeepsTheOriginal() {
        val original = settings()
        assertEquals(true, original.buildNotificationList(resources, isGameLive = true).first().isNotificationEnabled)
        val copy = original.deepCopy().apply { setAllEnabled(true) }
        val rows = copy.buildNotificationList(resources, isGameLive = true)
        assertEquals(listOf("Select all", "", "Match", "Goal", ""), rows.map { it.text })
        assertEquals(true, rows.first().isNotificationEnabled)
        assertEquals(false, original.isAllEnabled())
    }
}
