/*
 * Lists the top games of one page and feed. loadRows reads the live flag, the page type and the
 * sport id from its params. It takes the first emission of the top events stream for the request's
 * country and the saved coefficient view. Each game becomes a row showing its teams and champ that
 * opens the game through onGame.
 */
package org.melvorix.cyber.section.impl.gameslist.presentation

import app.brarimex.params.BrariMexScreenParams
import brarimex.BrariMexPageMapper
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import kotlinx.coroutines.flow.first
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.onGame
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams

class BrariMexFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_games)

    /**
     * A sportId of 0 keeps every game; any other value keeps only games of that sport. For
     * example, sportId 40 keeps just the events whose sportId is 40.
     */
    override suspend fun loadRows(): List<Row> =
        params(BrariMexScreenParams::class.java).let { p ->
            module.top.eventsRepository.getTopEventsStream(
                FeedKind(p.live), BrariMexPageMapper.fromType(p.pageType), ProfileShortInfoModel(0, module.requestParams.getCountryId()),
                false, module.coefViewPrefsRepository.getCoefViewPrefs()
            ).first().filter { p.sportId == 0L || it.sportId == p.sportId }.map { event -> Row("${event.teamOne} – ${event.teamTwo}  (${event.champName})") { listener.onGame(event) } }
        }

    companion object {
        fun newInstance(params: BrariMexScreenParams) = BrariMexFragment().withParams(params)
    }
}
