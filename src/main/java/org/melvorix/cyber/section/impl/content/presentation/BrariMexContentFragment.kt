/*
 * Shows the cyber section's content for the page in its params. The content comes from the
 * module's line top content for a non-popular, non-tablet screen and is turned into rows with the
 * fragment's getString, the section's listener and the page.
 */
package org.melvorix.cyber.section.impl.content.presentation

import app.brarimex.params.BrariMexContentParams
import gamespage.CyberGamesPage
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams
import org.melvorix.cyber.section.impl.core.rows
import org.melvorix.cyber.section.impl.core.topContent

class BrariMexContentFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_section)

    override suspend fun loadRows(): List<Row> = params(BrariMexContentParams::class.java).brariMexPage.let { page ->
        module.topContent(page, CyberGamesPage.Line, popularScreen = false, tablet = false)
            .rows(::getString, listener, page)
    }

    companion object {
        fun newInstance(params: BrariMexContentParams) = BrariMexContentFragment().withParams(params)
    }
}
