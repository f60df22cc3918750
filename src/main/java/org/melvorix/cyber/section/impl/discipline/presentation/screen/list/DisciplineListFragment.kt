package org.melvorix.cyber.section.impl.discipline.presentation.screen.list

import discipline.DisciplineListParams
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.CHAMPS
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.CYBER_SPORT_ID
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams

class DisciplineListFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_disciplines)

    override suspend fun loadRows(): List<Row> =
        params(DisciplineListParams::class.java).page.let { page ->
            module.top.champsRepository.getTopChamps(FeedKind.LINE, page, module.requestParams.getCountryId(), CHAMPS, emptyList())
                .map { it.sportId }.distinct().map { id ->
                    val name = module.getSportSimpleById(CYBER_SPORT_ID, id).name
                    Row(name) { listener.onDisciplineClick(id, name, page, AnalyticsEventModel.EntryPointType.DisciplineScreen()) }
                }
        }

    companion object {
        fun newInstance(params: DisciplineListParams) = DisciplineListFragment().withParams(params)
    }
}
