/*
 * Wraps the games results fragment in a Cicerone screen; the lambda builds the fragment only when
 * the navigator applies the screen.
 */
package results

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.results.impl.presentation.games.live.GamesResultsFragment

/** The results screen of sports, for one sub-sport of a cyber type. */
class ResultsScreenFactory {
    fun getResultsFlow(sportIds: List<Long>, subSportId: Long, cyberType: Int): Screen =
        FragmentScreen { GamesResultsFragment.newInstance(sportIds, subSportId, cyberType) }
}
