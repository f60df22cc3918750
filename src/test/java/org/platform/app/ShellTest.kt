/*
 * Checks the app-wide objects taken from the DI root's shell, with the server restarted around
 * each test and no activity launched. Each test calls one object directly and asserts on what it
 * records, returns or sends through a router. The objects covered are the analytics trackers, link
 * spans, payment navigation, tax, request signing and tablet detection. Server-backed tests seed
 * mainState first, and where a user is needed, they store that user's token in the preferences
 * before the call.
 */
package org.platform.app

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.onexuser.data.user.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.ui_common.utils.setLinksFromDelimiters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.melvorix.ui_common.utils.AndroidUtils
import org.melvorix.betting.core.tax.domain.models.TaxMode
import router.AppRouter
import server.MainUser
import server.StandInServer
import server.mainState

/** The main shell's app-wide objects as the DI root hands them out. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val server = StandInServer()
    private val shell get() = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent.shell

    @Before
    fun start() {
        server.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun analyticsTrackersLogTheirEventsThroughFatman() {
        shell.screenOpenTracker.trackScreenOpen("menu")
        shell.screenTracker.trackFirstEvent("menu")
        shell.currencySwitchTracker.trackCurrencySwitch("wallet", fromCurrencyId = 1, toCurrencyId = 2)

        // Event ids come out in call order, one per tracker call, so a tracker that logs twice or
        // not at all shifts the list.
        assertEquals(listOf(3135L, 3145L, 3070L), shell.fatmanLogger.events.map { it.eventId })
        // Only the last event's params are read: the currency switch gives to_currency before
        // from_currency, and this assertion depends on that order.
        assertEquals(listOf("to_currency" to 2, "from_currency" to 1), shell.fatmanLogger.events.last().params.map { it.key to it.value })
    }

    @Test
    fun delimitedTextsBecomeLinksEachWithItsOwnAction() {
        val clicked = mutableListOf<Int>()
        val view = TextView(RuntimeEnvironment.getApplication())

        // Four delimiters mark two linked pieces, and the two actions go to those pieces in the
        // order they appear.
        view.setLinksFromDelimiters("a#b#c#d#e", "#", listOf({ _ -> clicked += 0 }, { _ -> clicked += 1 }))

        assertEquals("abcde", view.text.toString())
        // getSpans does not promise an order, so the spans are sorted by their start before they
        // are clicked.
        val links = (view.text as Spanned).let { text -> text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) } }
        links.forEach { it.onClick(view) }
        // Clicking every span in text order gives [0, 1], so there are exactly two spans and the
        // first is bound to the first action.
        assertEquals(listOf(0, 1), clicked)
    }

    @Test
    fun aBlockedDepositOpensTheVerificationStatusAndAnOpenWithdrawalThePayment() {
        mainState.users["token-5"] = MainUser(userId = 5, payInBlocked = true)
        // Written synchronously with commit() so that the session reads token-5, the user whose
        // deposits are blocked.
        RuntimeEnvironment.getApplication().getSharedPreferences("melvorix", 0).edit().putString(UserSession.TOKEN_KEY, "token-5").commit()
        val router = AppRouter()
        val commands = mutableListOf<Command>()
        // This navigator only collects the commands the router sends, so the test reads those
        // commands instead of showing screens.
        Cicerone.create(router).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(applied: Array<out Command>) {
                commands += applied
            }
        })

        shell.blockPaymentNavigator.openPayment(router, deposit = true, balanceId = 9)
        // openPayment finishes asynchronously, so each call is awaited by counting commands before
        // the next call is made.
        waitFor { commands.size == 1 }
        shell.blockPaymentNavigator.openPayment(router, deposit = false, balanceId = 9)
        waitFor { commands.size == 2 }

        // The blocked deposit replaces the screen with the verification status, while the
        // withdrawal pushes a payment screen whose key carries balance 9.
        assertEquals("VerificationStatusScreen", ((commands[0] as Replace).screen as FragmentScreen).screenKey)
        assertEquals("PaymentScreen/withdrawal/9/-1", ((commands[1] as Forward).screen as FragmentScreen).screenKey)
    }

    @Test
    fun theTaxOfABetIsCalculatedByTheServerForTheCountry() {
        mainState.taxRates[7] = 0.1
        mainState.vatRates[7] = 0.05

        // Stake 100 at odds 2.0 in country 7: the tax of 10 is 10% of both the stake and the 100
        // profit, the winning of 190 is the 200 return less that tax, and the VAT of 5 is 5% of
        // the stake.
        val tax = runBlocking { shell.taxRepository.calculateTax(100.0, 2.0, currencyId = 1, countryId = 7, taxMode = TaxMode.STANDARD) }

        assertEquals(10.0, tax.tax.value, 0.001)
        assertEquals(190.0, tax.potentialWinning.value, 0.001)
        assertEquals(5.0, tax.vat.value, 0.001)
    }

    @Test
    fun requestsAreSignedWithTheirParametersAndASignOfTheWholeRequest() {
        fun sign(url: String) = shell.requestSigner.signRequest(
            Request.Builder().url(url).build(), 1, 22, "org.melvorix.client1", 5L, "guid", 3, 7, "1.0",
        )

        val signed = sign("http://localhost/user/info")

        // X-Whence and X-F-Country carry the positional arguments 22 and 7, and the sign differs
        // for another path, so the URL is part of what is signed.
        assertEquals("22", signed.header("X-Whence"))
        assertEquals("7", signed.header("X-F-Country"))
        assertEquals(64, signed.header("X-Sign")!!.length)
        assertNotEquals(signed.header("X-Sign"), sign("http://localhost/user/profile").header("X-Sign"))
    }

    @Test
    @Config(qualifiers = "sw720dp-land")
    fun aTabletInLandscapeIsToldFromTheScreensResources() {
        val context = RuntimeEnvironment.getApplication()

        // The sw720dp-land qualifier makes both resource checks true, and isTabletLandscape must
        // agree with their conjunction.
        assertEquals(true, AndroidUtils.isTablet(context) && AndroidUtils.isLandscape(context))
        assertEquals(true, AndroidUtils.isTabletLandscape(context))
    }

}
