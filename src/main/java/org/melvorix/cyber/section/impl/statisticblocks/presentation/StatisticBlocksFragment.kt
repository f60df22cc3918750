/*
 * Shows a champ's regular stage table as numbered text lines. The champ id from the params becomes
 * a Regular stage id. The rows of all tables are joined in the map's order, and each gets its
 * position, team name and points.
 */
package org.melvorix.cyber.section.impl.statisticblocks.presentation

import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams
import statisticblocks.StatisticBlocksParams
import app.stage.models.StageId

class StatisticBlocksFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_statistic_blocks)

    /**
     * Numbering runs across all tables, so two tables of 3 rows give 1 to 6 rather than two runs
     * starting at 1.
     */
    override suspend fun load(): List<String> =
        params(StatisticBlocksParams::class.java).let { p ->
            module.stageTableRepository.getStageTable(StageId.Regular(p.champId.toString())).tables.values.flatten()
                .mapIndexed { i, row -> "${i + 1}. ${row.team.name}  ${row.points}" }
        }

    companion object {
        fun newInstance(params: StatisticBlocksParams) = StatisticBlocksFragment().withParams(params)
    }
}
