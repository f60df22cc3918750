package org.platform.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
}
