/*
 * Shows a stage's table as lines of text. The view model, built from the fragment's arguments,
 * supplies the table content and the screen team's card. Each combined update turns every table
 * row and its cells into one string. A row's kind decides its prefix: a group title stands alone,
 * a header gets its left and center titles, and a team row gets its position and name. The row's
 * cells then follow, two spaces apart. A failed load shows a single error line.
 */
package ui.statistic.stagetable

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.statistic.stage.impl.stagetable.presentation.common.viewmodel.StageTableViewModelDelegate
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import stageui.GroupTitle
import stageui.StageTableCell
import stageui.StageTableHeader
import stageui.StageTableRowItem
import app.stage.models.StageId

/** A stage's table: a row per group title, header and team, the team of the screen first. */
class StageTableFragment : CyberScreenFragment() {

    /**
     * Built lazily on first access. requireArguments throws if the fragment was created without
     * the bundle that newInstance sets.
     */
    private val viewModel: StageTableViewModel by savedStateViewModels {
        val args = requireArguments()
        val id = args.getString(ARG_STAGE).orEmpty()
        // The cup flag alone decides the StageId kind: cup true with id "42" gives
        // StageId.Cup("42"), and cup false gives StageId.Regular("42").
        val stageId = if (args.getBoolean(ARG_CUP)) StageId.Cup(id) else StageId.Regular(id)
        SavedStateViewModelFactory { handle ->
            StageTableViewModel(handle, StageTableViewModelDelegate(module.stageTableRepository, module.resourceManager, stageId, args.getString(ARG_TEAM).orEmpty()))
        }
    }

    override fun title() = getString(R.string.cyber_stage_table)

    override suspend fun load(): List<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.requireViewById<TextView>(R.id.screenTitle)
        // Launched in the view lifecycle's scope, so collection is cancelled when the view is
        // destroyed and restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull holds output back until content exists. combine then emits whenever
            // either the content or the team card changes, pairing it with the other's latest
            // value.
            viewModel.content.filterNotNull().combine(viewModel.getTeamCardFlow()) { content, team -> content to team }.collect { (content, team) ->
                team?.let { title.text = getString(R.string.cyber_stage_table_team, it.team.name, it.points) }
                // The first branch renders the table and the second replaces everything with one
                // error line. zip pairs each row with its cell list and stops at the shorter list,
                // so unmatched rows or cell lists are dropped.
                showRows(content.fold({ table ->
                    table.tableList.zip(table.stageTableCell) { item, cells ->
                        when (item) {
                            is GroupTitle -> item.title
                            is StageTableHeader -> "${item.leftTitle}  ${item.centerTitle}  " + cells.text()
                            is StageTableRowItem -> "${item.position}. ${item.name}  " + cells.text()
                            else -> cells.text()
                        }
                    }
                }, { listOf(getString(R.string.data_retrieval_error)) }))
            }
        }
    }

    /**
     * Joins a row's cells with two spaces. A form cell joins its statuses' texts with no
     * separator, so W, D and L give "WDL". A cell of any other kind adds an empty slot.
     */
    private fun List<Any>.text() = joinToString("  ") { cell ->
        when (cell) {
            is StageTableCell.Title -> cell.title
            is StageTableCell.Text -> cell.text
            is StageTableCell.Form -> cell.statuses.joinToString("") { it.text }
            else -> ""
        }
    }

    companion object {
        private const val ARG_STAGE = "stageId"
        private const val ARG_CUP = "cup"
        private const val ARG_TEAM = "teamId"

        /**
         * Stores the stage id as text, the cup flag and the team id; the view model factory
         * rebuilds the StageId from the flag.
         */
        fun newInstance(stageId: StageId, sportId: Long, teamId: String, globalChampId: Long) = StageTableFragment().apply {
            arguments = bundleOf(
                ARG_STAGE to app.stage.models.StageIdHelper.toIdString(stageId), ARG_CUP to (stageId is StageId.Cup), ARG_TEAM to teamId)
        }
    }
}
