/*
 * Lists the line games of the Real page that belong to one champ. The champ's name is stored in
 * the arguments and used as the title. It is compared with each event's champName on the first
 * emission of the top events stream, and each match becomes a row that opens the game.
 */
package org.melvorix.cyber.section.impl.mainchamp.core.presentation.main

import androidx.core.os.bundleOf
import brarimex.BrariMexPage
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import kotlinx.coroutines.flow.first
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.onGame

class MainChampFragment : CyberScreenFragment() {
    override fun title() = requireArguments().getString(ARG_CHAMP).orEmpty()

    /**
     * Matching is by exact text, so an event whose champName differs in case or spelling is left
     * out.
     */
    override suspend fun loadRows(): List<Row> =
        module.top.eventsRepository.getTopEventsStream(
            FeedKind.LINE, BrariMexPage.Real, ProfileShortInfoModel(0, module.requestParams.getCountryId()), false, module.coefViewPrefsRepository.getCoefViewPrefs()
        ).first().filter { it.champName == requireArguments().getString(ARG_CHAMP) }.map { event -> Row("${event.teamOne} – ${event.teamTwo}") { listener.onGame(event) } }

    companion object {
        /**
         * The bundle key of the champ's name, read by both title and loadRows.
         */
        private const val ARG_CHAMP = "champName"

        fun newInstance(champName: String) = MainChampFragment().apply { arguments = bundleOf(ARG_CHAMP to champName) }
    }
}
