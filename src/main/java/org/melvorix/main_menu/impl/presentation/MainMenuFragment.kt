/*
 * Builds the menu as a vertical column of buttons: one per MenuSectionType in enum order, followed
 * by settings, security and promo. Each button holds a factory rather than a Screen, so a screen
 * is made only when its button is tapped. The tap pushes it on the nav bar router's current
 * router.
 */
package org.melvorix.main_menu.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.client1.R
import org.melvorix.main_menu.api.domain.models.MenuSectionType
import org.platform.app.ApplicationLoader

/**
 * The Menu tab's first screen: one entry per menu section, opened in the tab by the games navigator,
 * then the settings, the security and the promo screen.
 */
class MainMenuFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = ApplicationLoader.instance().appComponent
        val navigator = app.shell.gamesScreenNavigator
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Pairs a title resource with a screen factory; the when covers every section, so a
            // new section needs both a branch here and an entry in TITLES.
            val rows: List<Pair<Int, () -> Screen>> = MenuSectionType.entries.map { section ->
                TITLES.getValue(section) to {
                    when (section) {
                        MenuSectionType.TOP -> navigator.getTopScreen()
                        MenuSectionType.GAMES -> navigator.getGamesScreen()
                        MenuSectionType.CASINO -> navigator.getCasinoScreen()
                    }
                }
            } + listOf(
                R.string.menu_settings to { navigator.getSettingsScreen(false) },
                R.string.security_title to { app.shell.screenFactory.securityScreen() },
                R.string.make_bet_promo to { app.shell.screenFactory.promoScreen() },
            )
            rows.forEach { (title, screen) ->
                addView(Button(context).apply {
                    setText(title)
                    // screen() runs on each tap, so every tap pushes a fresh screen instance.
                    setOnClickListener { app.navBarRouter.getRouter().navigateTo(screen()) }
                })
            }
        }
    }

    companion object {
        private val TITLES = mapOf(
            MenuSectionType.TOP to R.string.menu_section_top,
            MenuSectionType.GAMES to R.string.menu_section_games,
            MenuSectionType.CASINO to R.string.menu_section_casino,
        )

        /**
         * The screen key is the fixed string menu, and each creation makes a new fragment.
         */
        fun screen() = FragmentScreen("menu") { MainMenuFragment() }
    }
}
