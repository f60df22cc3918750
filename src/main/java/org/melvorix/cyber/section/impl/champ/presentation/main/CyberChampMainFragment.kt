/*
 * Shows one championship's games: the title is the champ's name, and the rows are the line feed's
 * top events for the page mapped from the params' games type, kept where the event's champ name
 * equals that name.
 */
package org.melvorix.cyber.section.impl.champ.presentation.main

import brarimex.BrariMexPageMapper
import champ.ChampMainParams
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import kotlinx.coroutines.flow.first
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.onGame
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams

class CyberChampMainFragment : CyberScreenFragment() {
    override fun title() = params(ChampMainParams::class.java).champName

    /**
     * Only the stream's first list is used; each row shows both teams, and its tap opens the game.
     */
    override suspend fun loadRows(): List<Row> =
        params(ChampMainParams::class.java).let { p ->
            module.top.eventsRepository.getTopEventsStream(
                FeedKind.LINE, BrariMexPageMapper.fromType(p.gamesType), ProfileShortInfoModel(0, module.requestParams.getCountryId()), false,
                module.coefViewPrefsRepository.getCoefViewPrefs()
            ).first().filter { it.champName == p.champName }.map { event -> Row("${event.teamOne} – ${event.teamTwo}") { listener.onGame(event) } }
        }

    companion object {
        fun newInstance(params: ChampMainParams) = CyberChampMainFragment().withParams(params)
    }
}
