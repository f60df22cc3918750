/*
 * Shows the popular top content of the Real page for the Live games page, which makes topContent
 * read the live feed. The tablet flag is true when smallestScreenWidthDp is 600 or more.
 */
package org.melvorix.cyber.section.impl.popular.dashboard.presentation

import brarimex.BrariMexPage
import gamespage.CyberGamesPage
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.rows
import org.melvorix.cyber.section.impl.core.topContent

class PopularBrariMexFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_popular)

    override suspend fun loadRows(): List<Row> =
        module.topContent(BrariMexPage.Real, CyberGamesPage.Live, popularScreen = true, tablet = resources.configuration.smallestScreenWidthDp >= 600)
            .rows(::getString, listener, BrariMexPage.Real)

    companion object {
        fun newInstance() = PopularBrariMexFragment()
    }
}
