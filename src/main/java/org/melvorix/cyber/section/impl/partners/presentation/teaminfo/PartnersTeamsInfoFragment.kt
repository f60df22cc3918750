package org.melvorix.cyber.section.impl.partners.presentation.teaminfo

import androidx.core.os.bundleOf
import cyber.top.ui.formatStartTime
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment

class PartnersTeamsInfoFragment : CyberScreenFragment() {
    override fun title() = requireArguments().getString(ARG_TEAM).orEmpty()

    override suspend fun load(): List<String> =
        module.partnersTeamsInfo().filter { it.name == requireArguments().getString(ARG_TEAM) }.flatMap { team ->
            listOf(team.categoryName, team.sports.joinToString { it.name }) +
                team.partnersTeamDetailsEvent.map { "${formatStartTime(it.timeStart)}  ${it.teamOne} – ${it.teamTwo}  ${it.coef}" }
        }

    companion object {
        private const val ARG_TEAM = "selectedTeamName"

        fun newInstance(selectedTeamName: String) = PartnersTeamsInfoFragment().apply { arguments = bundleOf(ARG_TEAM to selectedTeamName) }
    }
}
