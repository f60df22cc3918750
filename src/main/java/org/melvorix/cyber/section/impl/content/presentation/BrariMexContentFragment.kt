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

    override suspend fun load(): List<String> =
        module.topContent(params(BrariMexContentParams::class.java).brariMexPage, CyberGamesPage.Line, popularScreen = false, tablet = false)
            .rows(::getString)

    companion object {
        fun newInstance(params: BrariMexContentParams) = BrariMexContentFragment().withParams(params)
    }
}
