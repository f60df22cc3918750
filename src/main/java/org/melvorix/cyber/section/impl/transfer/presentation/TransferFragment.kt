/*
 * Shows the transfers screen of the cyber section: its one row names the sport found for the
 * params' sportId and subSportId, and tapping it passes both ids to the listener's
 * onSubSportClick.
 */
package org.melvorix.cyber.section.impl.transfer.presentation

import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams
import params.TransferParams

class TransferFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_transfers)

    override suspend fun loadRows(): List<Row> =
        params(TransferParams::class.java).let { p -> listOf(Row(module.getSportSimpleById(p.sportId, p.subSportId).name) { listener.onSubSportClick(p.sportId, p.subSportId) }) }

    companion object {
        fun newInstance(params: TransferParams) = TransferFragment().withParams(params)
    }
}
