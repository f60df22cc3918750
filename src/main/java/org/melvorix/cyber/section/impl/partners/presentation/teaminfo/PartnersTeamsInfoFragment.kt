/*
 * Shows one partner team. Its name, passed in the arguments, is the title and selects the team
 * among partnersTeamsInfo. The rows are its category, its sports joined by commas, and then one
 * row per event with start time, teams and coefficient, each opening the game.
 */
package org.melvorix.cyber.section.impl.partners.presentation.teaminfo

import androidx.core.os.bundleOf
import cyber.top.ui.formatStartTime
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment

class PartnersTeamsInfoFragment : CyberScreenFragment() {
    override fun title() = requireArguments().getString(ARG_TEAM).orEmpty()

    /**
     * A name that matches no team gives no rows, and each team that matches adds its own rows.
     */
    override suspend fun loadRows(): List<Row> =
        module.partnersTeamsInfo().filter { it.name == requireArguments().getString(ARG_TEAM) }.flatMap { team ->
            listOf(Row(team.categoryName), Row(team.sports.joinToString { it.name })) +
                team.partnersTeamDetailsEvent.map { event ->
                    Row("${formatStartTime(event.timeStart)}  ${event.teamOne} – ${event.teamTwo}  ${event.coef}") {
                        // As in onGame, the event's sportId is passed as both sport ids.
                        listener.onGameClick(event.id.toString(), event.sportId, event.sportId)
                    }
                }
        }

    companion object {
        private const val ARG_TEAM = "selectedTeamName"

        fun newInstance(selectedTeamName: String) = PartnersTeamsInfoFragment().apply { arguments = bundleOf(ARG_TEAM to selectedTeamName) }
    }
}
