/*
 * Covers the make-bet flows: coupon alerts and how remote config silences them, and the simple
 * form reached from the markets. It also covers the coupon dialog's auto, promo and coupon tabs,
 * and the bet constructor's form with its sum stepping, tax timing and balance tap. The bonus
 * error dialog's action and a partial sale from history are tested too. Most tests reach a form
 * through openMarkets or showSingleBetDialog with GAME and BET. They then type into fields and
 * wait for balance or result texts to change after the server answers.
 */
package org.platform.app.df

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dialogs.BonusBalanceDialogs
import androidx.core.view.children
import dialogs.ActionDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.R
import org.melvorix.client1.makebet.ui.MakeBetDialog
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetSimpleFragment as ConstructorMakeBetFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetAutoFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetSimpleFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetPromoFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetSimpleFragment
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog
import org.platform.app.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.melvorix.ui_common.router.NavBarScreenTypes
import remoteconfig.RemoteConfig
import server.mainState

class MakeBetTest : AppScreenTest() {
    /**
     * Lists the ActionDialogs under the given fragment's child manager, or under the activity's
     * manager when none is given.
     */
    private fun dialogs(fragment: Fragment? = null) =
        (fragment?.childFragmentManager ?: activity.supportFragmentManager).fragments.filterIsInstance<ActionDialog>()

    @Test
    fun couponAlertsAreSilencedWhileBettingIsDisabled() {
        val alerts = app.bettingGames.couponAlerts
        // While betting is enabled, the coupon type dialog shows one ActionDialog.
        alerts.showCouponTypeDialog("Express", 3, activity, "KEY", activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialogs().size)
        // The fragment count after the first dialog; the two later alerts must not change it.
        val shown = activity.supportFragmentManager.fragments.size
        // Swapping in a RemoteConfig with betting disabled silences the alerts that follow.
        app.remoteConfig = RemoteConfig(isBettingDisabled = true)
        alerts.showBetInfoDialog(activity, activity.supportFragmentManager)
        alerts.showSingleBetDialog(activity.supportFragmentManager, GAME, BET, AnalyticsEventModel.EntryPointType.DisciplineScreen())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, activity.supportFragmentManager.fragments.size)
    }

    /** The make-bet form that a tap on the first bet of the markets ([openMarkets]) opens, once it shows the balance. */
    private fun openBetForm(): MakeBetSimpleFragment {
        val markets = openMarkets()
        tap(markets.requireView(), "W1   2.37")
        // The dialog is a child of the markets fragment and the form a child of the dialog, so
        // each is looked up in its parent's child manager.
        val dialog = markets.childFragmentManager.fragments.filterIsInstance<MakeBetDialog>().single()
        val form = dialog.childFragmentManager.fragments.filterIsInstance<MakeBetSimpleFragment>().single()
        // Waiting for the loaded 1000.00 makes the later waits on 990.00 and 980.00 measure only
        // the bets.
        waitFor { form.requireView().requireViewById<TextView>(R.id.balance).text.contains("1000.00") }
        return form
    }

    @Test
    fun aBetIsPlacedFromTheMakeBetDialogAndAgainOnlyWhenConfirmed() {
        val form = openBetForm()
        val view = form.requireView()
        val balance = view.requireViewById<TextView>(R.id.balance)
        view.requireViewById<EditText>(R.id.betSum).setText("10")
        // Worked example: 10 at 2.37 gives 23.70.
        assertEquals("Possible win: 23.70", view.requireViewById<TextView>(R.id.possibleWin).text.toString())
        view.requireViewById<Button>(R.id.makeBetButton).performClick()
        // The balance falling to 990.00 shows the bet was taken.
        waitFor { balance.text.contains("990.00") }
        assertTrue(view.requireViewById<TextView>(R.id.betResult).text.startsWith("Bet B1"))
        // A second click with the same bet shows a confirm ActionDialog instead of placing the
        // bet.
        view.requireViewById<Button>(R.id.makeBetButton).performClick()
        waitFor { dialogs(form).isNotEmpty() }
        // Setting this fragment result plays the confirm press. Only then is the repeat bet
        // placed, taking the balance to 980.00.
        form.childFragmentManager.setFragmentResult("REQUEST_BET_HAS_ALREADY_DIALOG_KEY", bundleOf())
        waitFor { balance.text.contains("980.00") }
    }

    @Test
    fun anAutoBetFromTheCouponWaitsForAHigherCoefficient() {
        app.bettingGames.couponAlerts.showSingleBetDialog(
            activity.supportFragmentManager, GAME, BET, AnalyticsEventModel.EntryPointType.CouponScreen(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MakeBetDialog>().single()
        // The coupon entry point opens the simple tab first.
        assertTrue(dialog.childFragmentManager.fragments.single() is CouponMakeBetSimpleFragment)
        dialog.requireView().requireViewById<Button>(R.id.makeBetTabAuto).performClick()
        val form = dialog.childFragmentManager.fragments.filterIsInstance<CouponMakeBetAutoFragment>().single()
        val view = form.requireView()
        val balance = view.requireViewById<TextView>(R.id.balance)
        waitFor { balance.text.contains("1000.00") }
        // This is BET's coefficient of 2.5.
        assertEquals("Coefficient: 2.50", view.requireViewById<TextView>(R.id.coefficient).text.toString())
        view.requireViewById<EditText>(R.id.betSum).setText("10")
        view.requireViewById<EditText>(R.id.autoBetCoef).setText("2.4")
        // An auto coefficient of 2.4 is below the current 2.5, so the button stays disabled.
        assertFalse(view.requireViewById<Button>(R.id.makeBetButton).isEnabled)
        view.requireViewById<EditText>(R.id.autoBetCoef).setText("3")
        // At 3 the possible win is 10 × 3 = 30.00, using the auto coefficient rather than the
        // current one.
        assertEquals("Possible win: 30.00", view.requireViewById<TextView>(R.id.possibleWin).text.toString())
        view.requireViewById<Button>(R.id.makeBetButton).performClick()
        waitFor { balance.text.contains("990.00") }
        assertTrue(view.requireViewById<TextView>(R.id.betResult).text.startsWith("Bet B1"))
    }

    @Test
    fun aPromoCodePaysOneBetAndTheCouponTabFillsTheCoupon() {
        app.bettingGames.couponAlerts.showSingleBetDialog(
            activity.supportFragmentManager, GAME, BET, AnalyticsEventModel.EntryPointType.CouponScreen(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MakeBetDialog>().single()
        dialog.requireView().requireViewById<Button>(R.id.makeBetTabPromo).performClick()
        val promo = dialog.childFragmentManager.fragments.filterIsInstance<CouponMakeBetPromoFragment>().single().requireView()
        val result = promo.requireViewById<TextView>(R.id.promoResult)
        promo.requireViewById<EditText>(R.id.promoCode).setText("WELCOME10")
        promo.requireViewById<Button>(R.id.makePromoBetButton).performClick()
        waitFor { result.text.isNotEmpty() }
        assertEquals("Bet B1 paid with the promo code", result.text.toString())
        promo.requireViewById<Button>(R.id.makePromoBetButton).performClick()
        // The same code used again is answered "not found".
        waitFor { result.text.contains("not found") }

        // A coupon capped at one event makes the second add overflow.
        app.main.couponStore.maxCouponSize.value = 1
        dialog.requireView().requireViewById<Button>(R.id.makeBetTabCoupon).performClick()
        val coupon = dialog.childFragmentManager.fragments.filterIsInstance<CouponMakeBetFragment>().single().requireView()
        val info = coupon.requireViewById<TextView>(R.id.couponInfo)
        coupon.requireViewById<Button>(R.id.addToCouponButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Events in the coupon: 1", info.text.toString())
        coupon.requireViewById<Button>(R.id.addToCouponButton).performClick()
        // The second add is refused because the coupon already holds its one event.
        assertEquals("The coupon is full", info.text.toString())
    }

    /** Opens a game's markets ([openMarkets]), its bet constructor, and the form of its bonus bet. */
    private fun openBetConstructorForm(): Fragment {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // Gives the active network the internet capability before the constructor opens.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        openMarkets()
        fun screen() = shownScreen()!!
        screen().requireView().requireViewById<Button>(R.id.betConstructorButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The constructor screen's first child holds its rows as TextViews.
        val rows = (screen().requireView() as ViewGroup).getChildAt(0) as ViewGroup
        fun row(text: String) = rows.children.map { it as TextView }.firstOrNull { it.text.toString() == text }
        waitFor { row("Specials") != null }
        assertEquals("Players: " + (1..10).joinToString { "Player $it" }, (rows.getChildAt(0) as TextView).text.toString())
        // The bonus bet stays hidden until Specials is expanded.
        assertEquals(null, row("Both teams score (bonus)   2.05"))
        row("Specials")!!.performClick()
        row("Both teams score (bonus)   2.05")!!.performClick()
        waitFor { screen() is ConstructorMakeBetFragment && screen().isResumed }
        return screen()
    }

    @Test
    fun theBetConstructorOpensFromTheGameScreenAndItsFormStepsTheSumWithinTheBalanceAndPlacesTheBet() {
        val form = openBetConstructorForm()
        val view = form.requireView()
        val sum = view.requireViewById<EditText>(R.id.betSum)
        val possibleWin = view.requireViewById<TextView>(R.id.possibleWin)
        val balance = view.requireViewById<TextView>(R.id.balance)
        // The sum starts at 1, the lower bound the hint shows.
        waitFor { sum.text.toString() == "1" }
        assertEquals("1000 $", balance.text.toString())
        assertEquals("From 1 to 1000", view.requireViewById<TextView>(R.id.hint).text.toString())
        // Plus adds 10, so 1 becomes 11, and 11 × 2.05 = 22.55.
        view.requireViewById<Button>(R.id.plusButton).performClick()
        waitFor { possibleWin.text.toString() == "Possible win: 22.55 $" }
        assertEquals("11", sum.text.toString())
        sum.setText("5000")
        // 5000 is above the 1000 balance, so no possible win shows.
        waitFor { possibleWin.text.isEmpty() }
        view.requireViewById<Button>(R.id.plusButton).performClick()
        // Plus from an out-of-range sum clamps to the maximum of 1000; minus then steps down by
        // 10.
        waitFor { sum.text.toString() == "1000" }
        view.requireViewById<Button>(R.id.minusButton).performClick()
        waitFor { sum.text.toString() == "990" }
        view.requireViewById<Button>(R.id.makeBetButton).performClick()
        val result = view.requireViewById<TextView>(R.id.betResult)
        waitFor { result.text.isNotEmpty() }
        // Worked example: 990 × 2.05 = 2029.5, and 1000 − 990 leaves 10 on the active balance.
        assertEquals("Bet B1: 990.0 $ at 2.05, possible win 2029.5", result.text.toString())
        assertEquals(10.0, runBlocking { app.bettingGames.balanceInteractor.getActiveBalance()!!.money }, 0.001)
        // Tapping the result moves the bottom bar to History.
        result.performClick()
        waitFor { app.navBarRouter.getCurrentScreenType() is NavBarScreenTypes.History }
    }

    @Test
    fun aSumTypedOutOfRangeBeforeTheTaxOfTheSumBeforeCameShowsNoPossibleWin() {
        // A tax rate under key 1 turns tax on. The app is launched again, and the test waits until
        // it sees tax enabled before the form opens.
        mainState.taxRates[1] = 0.1
        launch()
        waitFor("tax status loaded") { app.shell.taxRepository.getTaxStatus().isTaxEnabled }
        val view = openBetConstructorForm().requireView()
        val sum = view.requireViewById<EditText>(R.id.betSum)
        waitFor { sum.text.toString() == "1" }
        sum.setText("10")
        shadowOf(Looper.getMainLooper()).idle()
        // 10 is typed just before 5000, so any answer for 10 can arrive after 5000 is already in
        // the field.
        sum.setText("5000")
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives late answers time to land, so an empty possible win at the end means
        // none was shown for the out-of-range sum.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", view.requireViewById<TextView>(R.id.possibleWin).text.toString())
    }

    @Test
    fun theBetFormsBalanceTapOpensThePaymentScreenOnTheTab() {
        val balance = openBetConstructorForm().requireView().requireViewById<TextView>(R.id.balance)
        waitFor { balance.text.isNotEmpty() }
        balance.performClick()
        // The payment screen opens on the current tab, matched here by its tag.
        waitFor { shownScreen()?.tag == "PaymentScreen/deposit/1001/-1" }
    }

    @Test
    fun bonusErrorDialogRunsItsActionOnOk() {
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        var confirmed = false
        // The action must run only once the dialog reports its result.
        BonusBalanceDialogs.showBonusErrorDialogWithAction(host, { confirmed = true }, app.actionDialogManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialogs(host).size)
        // Setting BONUS_BALANCE_ERROR_DIALOG_KEY plays the OK press, which runs the action.
        host.childFragmentManager.setFragmentResult("BONUS_BALANCE_ERROR_DIALOG_KEY", bundleOf())
        assertTrue(confirmed)
    }

    @Test
    fun aBetIsSoldBackInPart() {
        val form = openBetForm().requireView()
        form.requireViewById<EditText>(R.id.betSum).setText("20")
        form.requireViewById<Button>(R.id.makeBetButton).performClick()
        waitFor { form.requireViewById<TextView>(R.id.balance).text.contains("980.00") }
        tapTab("History")
        val history = shownScreen()!!
        val rows = history.requireView() as ViewGroup
        // History shows the bet row and a second row whose tap opens the sale dialog.
        waitFor { rows.childCount == 2 }
        assertEquals("Bet B1: 20.00 $ at 2.37", (rows.getChildAt(0) as TextView).text.toString())
        rows.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = history.childFragmentManager.fragments.filterIsInstance<SaleDialog>().single().requireView()
        val info = view.requireViewById<TextView>(R.id.saleInfo)
        // A full sale pays 18.00 for the 20.00 bet and leaves nothing on it.
        assertEquals("Sell for 18.00 $; the bet keeps 0.00, possible win 0.00", info.text.toString())
        view.requireViewById<EditText>(R.id.saleSum).setText("9")
        shadowOf(Looper.getMainLooper()).idle()
        // Worked example: 9 is half of the full 18.00, so half the 20.00 stake, 10.00, stays on
        // the bet, and 10 × 2.37 = 23.70.
        assertEquals("Sell for 9.00 $; the bet keeps 10.00, possible win 23.70", info.text.toString())
        view.requireViewById<Button>(R.id.saleButton).performClick()
        val result = view.requireViewById<TextView>(R.id.saleResult)
        waitFor { result.text.isNotEmpty() }
        // 980 + 9 = 989.00.
        assertEquals("Sold for 9.00. Balance: 989.00 $", result.text.toString())
    }

    companion object {
        /**
         * Shared by the coupon-dialog tests. BET's coefficient of 2.5 is the one the auto form
         * shows.
         */
        val GAME = SingleBetGame(6L, 1L, "Serie A", "Team 61", "Team 62")
        val BET = BetInfo(1L, 1L, 0.0, 2.5, "W1")
    }
}
