/*
 * Shows the popular top content of the Real page for the Line games page. The tablet flag is true
 * when the smallest screen width is at least 600dp, so a 720dp device counts as a tablet and a
 * 411dp one does not.
 */
package org.melvorix.cyber.section.impl.popular.classic.presentation

import brarimex.BrariMexPage
import gamespage.CyberGamesPage
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.rows
import org.melvorix.cyber.section.impl.core.topContent

class PopularClassicBrariMexFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_popular)

    override suspend fun loadRows(): List<Row> =
        module.topContent(BrariMexPage.Real, CyberGamesPage.Line, popularScreen = true, tablet = resources.configuration.smallestScreenWidthDp >= 600)
            .rows(::getString, listener, BrariMexPage.Real)

    companion object {
        fun newInstance() = PopularClassicBrariMexFragment()
    }
}
