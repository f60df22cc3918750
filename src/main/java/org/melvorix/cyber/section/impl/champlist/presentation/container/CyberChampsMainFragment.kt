/*
 * Lists top championships for the params' page, with the feed kind built from initLivePosition,
 * keeping only those of the chosen disciplines; a row's tap opens the champ through the section's
 * listener.
 */
package org.melvorix.cyber.section.impl.champlist.presentation.container

import app.brarimex.params.CyberChampsMainParams
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.onChamp
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.CHAMPS
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams

class CyberChampsMainFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_champs)

    /**
     * An empty disciplineIds keeps every champ.
     */
    override suspend fun loadRows(): List<Row> =
        params(CyberChampsMainParams::class.java).let { p ->
            module.top.champsRepository.getTopChamps(FeedKind(p.initLivePosition), p.brariMexPage, module.requestParams.getCountryId(), CHAMPS, emptyList())
                .filter { p.disciplineIds.isEmpty() || it.sportId in p.disciplineIds }
                .map { champ -> Row(champ.name) { listener.onChamp(champ) } }
        }

    companion object {
        /**
         * Stores the params where loadRows reads them.
         */
        fun newInstance(params: CyberChampsMainParams) = CyberChampsMainFragment().withParams(params)
    }
}
