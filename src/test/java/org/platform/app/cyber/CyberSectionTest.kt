/*
 * Supplies the cyber tests' shared steps on top of LaunchedAppTest: launching, opening Top or the
 * cyber section from the Menu tab, waiting for a loaded screen, and reading or tapping its rows.
 * Every opening step ends in shown, so callers get a resumed screen whose rows are already filled.
 */
package org.platform.app.cyber

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.main.presentation.BrariMexMainFragment
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor

/** The launched app's cyber section: Menu → Top → Cyber sports, then the rows' taps, on the Menu tab's router. */
abstract class CyberSectionTest : LaunchedAppTest() {

    val module get() = app.cyberStatistic

    /** Launches the app and opens the Top screen from the Menu tab. */
    fun openTop(): Fragment {
        launch()
        return tapMenuRow("Top")
    }

    /** Launches the app and opens the cyber section from the Top screen. */
    fun openSection(): Fragment {
        launch()
        return tapCyberSports()
    }

    /** Opens the launched app's cyber section: Menu → Top → Cyber sports. */
    fun tapCyberSports(): Fragment {
        tap(tapMenuRow("Top").requireView(), "Cyber sports")
        return shown { it is BrariMexMainFragment && it.rows().isNotEmpty() }
    }

    /** The screen on top of the tab once it is resumed and [loaded] holds. */
    fun shown(loaded: (Fragment) -> Boolean = { it.rows().isNotEmpty() }): Fragment {
        // A timeout is rethrown as an AssertionError naming the screen then on top, which tells a
        // wrong screen apart from a slow one.
        runCatching { waitFor("screen shown") { shownScreen()?.let { it.isResumed && loaded(it) } == true } }
            .onFailure { throw AssertionError("${it.message}; shown: ${shownScreen()}") }
        return shownScreen()!!
    }

    /**
     * Only TextView children of screenContent count as rows, in layout order, and requireView
     * throws if the fragment has no view.
     */
    fun Fragment.rows() = requireView().requireViewById<LinearLayout>(R.id.screenContent).children.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** Taps the row of [screen] that starts with [prefix]. */
    fun tapRow(screen: Fragment, prefix: String) = tap(screen.requireView(), screen.rows().first { it.startsWith(prefix) })
}
