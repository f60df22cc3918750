package org.platform.app

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.ui_common.utils.setLinksFromDelimiters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main shell's app-wide objects as the DI root hands them out (jobs A14–A16). */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val shell get() = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent.shell

    @Test
    fun analyticsTrackersLogTheirEventsThroughFatman() {
        shell.screenOpenTracker.trackScreenOpen("menu")
        shell.screenTracker.trackFirstEvent("menu")
        shell.currencySwitchTracker.trackCurrencySwitch("wallet", fromCurrencyId = 1, toCurrencyId = 2)

        assertEquals(listOf(3135L, 3145L, 3070L), shell.fatmanLogger.events.map { it.eventId })
        assertEquals(listOf("to_currency" to 2, "from_currency" to 1), shell.fatmanLogger.events.last().params.map { it.key to it.value })
    }

    @Test
    fun delimitedTextsBecomeLinksEachWithItsOwnAction() {
        val clicked = mutableListOf<Int>()
        val view = TextView(RuntimeEnvironment.getApplication())

        view.setLinksFromDelimiters("a#b#c#d#e", "#", listOf({ _ -> clicked += 0 }, { _ -> clicked += 1 }))

        assertEquals("abcde", view.text.toString())
        val links = (view.text as Spanned).let { text -> text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) } }
        links.forEach { it.onClick(view) }
        assertEquals(listOf(0, 1), clicked)
    }
}
