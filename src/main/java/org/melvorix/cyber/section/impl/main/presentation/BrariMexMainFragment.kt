/*
 * Builds the main cyber screen for the page in its params. It shows the partner banner rows, each
 * opening the team by its name, followed by the live top content rows from topContent and rows.
 * The banners load before the top content, and the same page goes to both topContent and rows.
 */
package org.melvorix.cyber.section.impl.main.presentation

import app.brarimex.params.CyberPageParams
import gamespage.CyberGamesPage
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams
import org.melvorix.cyber.section.impl.core.rows
import org.melvorix.cyber.section.impl.core.topContent

class BrariMexMainFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_section)

    /** The live page: its banners first (the partner teams, a tap opening the team's info), then its top content. */
    override suspend fun loadRows(): List<Row> = params(CyberPageParams::class.java).page.let { page ->
        module.partnersBanners().map { banner -> Row(banner.name) { listener.onTeamSelected(banner.name) } } +
            module.topContent(page, CyberGamesPage.Live, popularScreen = false, tablet = false).rows(::getString, listener, page)
    }

    companion object {
        /**
         * withParams stores the page params that loadRows reads.
         */
        fun newInstance(params: CyberPageParams) = BrariMexMainFragment().withParams(params)
    }
}
