/*
 * Names the rating statistic of one game. Each createFragment call builds a new
 * RatingStatisticFragment from the sport id, game id and title, without going through the
 * FragmentFactory.
 */
package app.stage.game.screens

import androidx.fragment.app.FragmentFactory
import app.core.screen.FragmentScreen
import org.melvorix.statistic.rating.impl.rating_statistic.presentation.RatingStatisticFragment

/** A game's statistic: the rating of its players. */
class GameScreen(private val sportId: Long, private val gameId: String, private val title: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = RatingStatisticFragment.newInstance(sportId, gameId, title)
}
