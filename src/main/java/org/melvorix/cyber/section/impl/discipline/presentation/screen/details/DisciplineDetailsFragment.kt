/*
 * Lists the top line champs of one discipline. loadRows asks the champs repository for the page's
 * top champs in the request's country. It keeps only champs whose sportId equals the discipline id
 * and makes each one a row that opens the champ. The title is the discipline's name, taken from
 * the same params.
 */
package org.melvorix.cyber.section.impl.discipline.presentation.screen.details

import discipline.DisciplineDetailsParams
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.onChamp
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.CHAMPS
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams

class DisciplineDetailsFragment : CyberScreenFragment() {
    override fun title() = params(DisciplineDetailsParams::class.java).disciplineName

    /**
     * Only the line feed is asked, so a discipline with champs only in live shows no rows.
     */
    override suspend fun loadRows(): List<Row> =
        params(DisciplineDetailsParams::class.java).let { p ->
            module.top.champsRepository.getTopChamps(FeedKind.LINE, p.page, module.requestParams.getCountryId(), CHAMPS, emptyList())
                .filter { it.sportId == p.disciplineId }.map { champ -> Row(champ.name) { listener.onChamp(champ) } }
        }

    companion object {
        fun newInstance(params: DisciplineDetailsParams) = DisciplineDetailsFragment().withParams(params)
    }
}
