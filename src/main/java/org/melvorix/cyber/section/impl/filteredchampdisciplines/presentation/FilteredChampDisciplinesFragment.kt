package org.melvorix.cyber.section.impl.filteredchampdisciplines.presentation

import brarimex.BrariMexPage
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.CHAMPS
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.CYBER_SPORT_ID

class FilteredChampDisciplinesFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_disciplines)

    override suspend fun load(): List<String> =
        module.top.champsRepository.getTopChamps(FeedKind.LINE, BrariMexPage.Real, module.requestParams.getCountryId(), CHAMPS, emptyList())
            .map { it.sportId }.distinct().map { module.getSportSimpleById(CYBER_SPORT_ID, it).name }

    companion object {
        fun newInstance() = FilteredChampDisciplinesFragment()
    }
}
