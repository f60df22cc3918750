/*
 * Makes the game fragment for the stored sport and game ids each time it is created, with live
 * always set.
 */
package app.cyber.screens

import androidx.fragment.app.FragmentFactory
import app.core.screen.FragmentScreen
import org.melvorix.cyber.game.core.presentation.game.CyberGameFragment

/** A cyber game as it is played, watched live. */
class CyberGameScreen(private val sportId: Long, private val gameId: Long) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = CyberGameFragment.newInstance(sportId, gameId, live = true)
}
