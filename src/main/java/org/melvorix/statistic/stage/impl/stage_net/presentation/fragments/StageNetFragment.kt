package org.melvorix.statistic.stage.impl.stage_net.presentation.fragments

import androidx.core.os.bundleOf
import bottomsheetmodel.StageNetBottomSheet
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import stageidmodel.StageId

/** A stage's bracket: its rounds, each game with its score and winner; the rounds are kept for the bottom sheet. */
class StageNetFragment : CyberScreenFragment() {

    override fun title() = requireArguments().getString(ARG_TITLE).orEmpty()

    override suspend fun load(): List<String> {
        val net = module.stageNetRepository.getStageNet(StageId.First(requireArguments().getString(ARG_STAGE).orEmpty()))
        module.stageNetBottomSheetRepository.saveStageNetBottomSheets(net.rounds.mapIndexed { i, round -> StageNetBottomSheet(round.title, i == 0) })
        return net.rounds.flatMap { round ->
            listOf(round.title) + round.matches.map { m ->
                val mark = { side: Int -> if (m.winner == side) "*" else "" }
                "${mark(1)}${m.teamOne} ${m.scoreOne}:${m.scoreTwo} ${m.teamTwo}${mark(2)}"
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_STAGE = "stageId"

        fun newInstance(screenTitle: String, stageId: String, sportId: Long) =
            StageNetFragment().apply { arguments = bundleOf(ARG_TITLE to screenTitle, ARG_STAGE to stageId) }
    }
}
