package org.platform.app.df

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialogs.BonusBalanceDialogs
import dialogs.ActionDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.R
import org.melvorix.client1.makebet.ui.MakeBetDialog
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetSimpleFragment
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog
import org.platform.app.AppComponent
import org.platform.app.ApplicationLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfig
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MakeBetTest {
    private val server = StandInServer()
    private lateinit var app: AppComponent
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        server.start()
        app = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun dialogs(fragment: Fragment? = null) =
        (fragment?.childFragmentManager ?: activity.supportFragmentManager).fragments.filterIsInstance<ActionDialog>()

    @Test
    fun couponAlertsAreSilencedWhileBettingIsDisabled() {
        val alerts = app.bettingGames.couponAlerts
        alerts.showCouponTypeDialog("Express", 3, activity, "KEY", activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialogs().size)
        app.remoteConfig = RemoteConfig(isBettingDisabled = true)
        alerts.showBetInfoDialog(activity, activity.supportFragmentManager)
        alerts.showSingleBetDialog(activity.supportFragmentManager, GAME, BET, AnalyticsEventModel.EntryPointType.DisciplineScreen())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun aBetIsPlacedFromTheMakeBetDialogAndAgainOnlyWhenConfirmed() {
        app.bettingGames.couponAlerts.showSingleBetDialog(
            activity.supportFragmentManager, GAME, BET, AnalyticsEventModel.EntryPointType.DisciplineScreen(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MakeBetDialog>().single()
        val form = dialog.childFragmentManager.fragments.filterIsInstance<MakeBetSimpleFragment>().single()
        val view = form.requireView()
        val balance = view.requireViewById<TextView>(R.id.balance)
        waitUntil { balance.text.contains("1000.00") }
        view.requireViewById<EditText>(R.id.betSum).setText("10")
        assertEquals("Possible win: 25.00", view.requireViewById<TextView>(R.id.possibleWin).text.toString())
        view.requireViewById<Button>(R.id.makeBetButton).performClick()
        waitUntil { balance.text.contains("990.00") }
        assertTrue(view.requireViewById<TextView>(R.id.betResult).text.startsWith("Bet B1"))
        view.requireViewById<Button>(R.id.makeBetButton).performClick()
        waitUntil { dialogs(form).isNotEmpty() }
        form.childFragmentManager.setFragmentResult("REQUEST_BET_HAS_ALREADY_DIALOG_KEY", bundleOf())
        waitUntil { balance.text.contains("980.00") }
    }

    @Test
    fun bonusErrorDialogRunsItsActionOnOk() {
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        var confirmed = false
        BonusBalanceDialogs.showBonusErrorDialogWithAction(host, { confirmed = true }, app.actionDialogManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialogs(host).size)
        host.childFragmentManager.setFragmentResult("BONUS_BALANCE_ERROR_DIALOG_KEY", bundleOf())
        assertTrue(confirmed)
    }

    @Test
    fun aBetIsSoldBackInPart() {
        val bet = runBlocking { app.bettingGames.makeBetRepository.makeBet(1001L, GAME, BET, 20.0, false) }
        SaleDialog.show(activity.supportFragmentManager, HistoryItemModel(bet.betId, 20.0, 2.5, 18.0, "$"))
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<SaleDialog>().single().requireView()
        val info = view.requireViewById<TextView>(R.id.saleInfo)
        assertEquals("Sell for 18.00 $; the bet keeps 0.00, possible win 0.00", info.text.toString())
        view.requireViewById<EditText>(R.id.saleSum).setText("9")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sell for 9.00 $; the bet keeps 10.00, possible win 25.00", info.text.toString())
        view.requireViewById<Button>(R.id.saleButton).performClick()
        val result = view.requireViewById<TextView>(R.id.saleResult)
        waitUntil { result.text.isNotEmpty() }
        assertEquals("Sold for 9.00. Balance: 989.00 $", result.text.toString())
    }

    companion object {
        val GAME = SingleBetGame(6L, 1L, "Serie A", "Team 61", "Team 62")
        val BET = BetInfo(1L, 1L, 0.0, 2.5, "W1")
    }
}
