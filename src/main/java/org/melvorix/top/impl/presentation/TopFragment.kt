/*
 * Shows a fixed list of three section headers as tappable text rows. A tap maps the row's action
 * to a screen from the games navigator and pushes that screen on the nav bar router.
 */
package org.melvorix.top.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import brarimex.BrariMexPage
import com.github.terrakok.cicerone.androidx.FragmentScreen
import headertag.TabHeaderTag
import org.melvorix.client1.R
import org.melvorix.ui_common.utils.textRow
import org.platform.app.ApplicationLoader
import recycler.ContentItem

/**
 * The Top screen: one row per header whose section this part of the program holds (cyber, casino,
 * games); a row's tap dispatches its action, which opens the section in the tab.
 */
class TopFragment : Fragment() {

    /** A header row: its title and the action that its tap dispatches. */
    data class HeaderItem(val titleRes: Int, val action: TopScreenAction) : ContentItem

    /**
     * Built along with the fragment rather than loaded. Only HeaderItem entries become rows, so
     * other ContentItem types would be skipped by the filter.
     */
    val viewState = TopScreenViewState.Content(
        listOf(
            HeaderItem(R.string.cyber_section, TopScreenAction.OpenCyberTabByHeaderTag(TabHeaderTag(CYBER))),
            HeaderItem(R.string.menu_section_casino, TopScreenAction.OpenCasinoTabByHeaderTag(TabHeaderTag(CASINO))),
            HeaderItem(R.string.menu_section_games, TopScreenAction.OpenOneXGamesTabByHeaderTag(TabHeaderTag(GAMES))),
        )
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            viewState.items.filterIsInstance<HeaderItem>().forEach { item ->
                addView(context.textRow(getString(item.titleRes)) { onAction(item.action) })
            }
        }

    /** Opens the action's section on the tab's router through the games navigator; other headers' sections are not in this part. */
    fun onAction(action: TopScreenAction) {
        // Reached through the static application instance, not through the fragment's context.
        val app = ApplicationLoader.instance().appComponent
        val navigator = app.shell.gamesScreenNavigator
        // The cyber screen is opened at the Real page type; the casino and games screens take no
        // arguments.
        val screen = when (action) {
            is TopScreenAction.OpenCyberTabByHeaderTag -> navigator.getCyberSectionScreen(BrariMexPage.Real.type)
            is TopScreenAction.OpenCasinoTabByHeaderTag -> navigator.getCasinoScreen()
            is TopScreenAction.OpenOneXGamesTabByHeaderTag -> navigator.getGamesScreen()
            else -> return
        }
        // Navigates on whichever router the nav bar router returns at the time of the tap.
        app.navBarRouter.getRouter().navigateTo(screen)
    }

    companion object {
        private const val CYBER = "cyber"
        private const val CASINO = "casino"
        private const val GAMES = "games"

        /**
         * Each navigation builds a new TopFragment under the screen key "top".
         */
        fun screen() = FragmentScreen("top") { TopFragment() }
    }
}
