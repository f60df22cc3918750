package org.melvorix.cyber.section.impl.filteredchampdisciplines.presentation

import brarimex.BrariMexPage
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.CHAMPS
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.CYBER_SPORT_ID

class FilteredChampDisciplinesFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_disciplines)

    override suspend fun loadRows(): List<Row> =
        module.top.champsRepository.getTopChamps(FeedKind.LINE, BrariMexPage.Real, module.requestParams.getCountryId(), CHAMPS, emptyList())
            .map { it.sportId }.distinct().map { id ->
                val name = module.getSportSimpleById(CYBER_SPORT_ID, id).name
                Row(name) { listener.onDisciplineClick(id, name, BrariMexPage.Real, AnalyticsEventModel.EntryPointType.DisciplineScreen()) }
            }

    companion object {
        fun newInstance() = FilteredChampDisciplinesFragment()
    }
}
