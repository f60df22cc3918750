/*
 * Shows a stage's bracket as text. Load fetches the net, syncs the saved round selection with its
 * rounds and prints the selected rounds' games. The component built in onAttach fills the fields
 * and reaches the child bottom sheet through StageNetComponentProvider; the sheet's result
 * triggers reload.
 */
package org.melvorix.statistic.stage.impl.stage_net.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.stage.di.StageNetComponent
import app.stage.di.StageNetComponentFactoryImpl
import app.stage.di.StageNetComponentProvider
import bottomsheetmodel.StageNetBottomSheet
import com.github.terrakok.cicerone.Router
import di.ComponentFactoryProvider
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.statistic.stage.impl.core.presentation.StageNetBottomSheetFragment
import stageidmodel.StageId
import stagenetrepository.StageNetBottomSheetRepository
import stagenetrepository.StageNetRepository

/** A stage's bracket: the rounds picked in its bottom sheet (all at first), each game with its score and winner. */
open class StageNetFragment : CyberScreenFragment(), StageNetComponentProvider {

    lateinit var stageNetRepository: StageNetRepository
    lateinit var bottomSheetRepository: StageNetBottomSheetRepository
    lateinit var stageId: StageId
    private lateinit var component: StageNetComponent

    /**
     * The bottom sheet reads this in its own onAttach, which runs after this fragment's onAttach
     * has set the component.
     */
    override fun provideStageNetComponent(): StageNetComponent = component

    /**
     * Subclasses override this to inject through another method of the same component.
     */
    protected open fun inject(component: StageNetComponent) = component.injectStageNet(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factories = (context.applicationContext as ComponentFactoryProvider).getComponentFactories()
        // The application's factory map must hold this factory; a missing entry fails the cast.
        val factory = factories[StageNetComponentFactoryImpl::class.java]?.get() as StageNetComponentFactoryImpl
        val args = requireArguments()
        component = factory.createStageNetComponent(
            router = module.rootRouterHolder.router ?: Router(),
            stageId = app.stage.models.StageId.Regular(args.getString(ARG_STAGE).orEmpty()),
            sportId = args.getLong(ARG_SPORT),
            subSportId = args.getLong(ARG_SPORT),
            globalChampId = 0L
        )
        // This must follow the component's creation, since inject fills the repositories and
        // stageId from it.
        inject(component)
    }

    override fun title() = requireArguments().getString(ARG_TITLE).orEmpty().ifEmpty { getString(R.string.cyber_stage_net) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is cast to LinearLayout, and the rounds button is inserted at index 1, as the
        // second child.
        super.onViewCreated(view, savedInstanceState)
        (view as LinearLayout).addView(Button(requireContext()).apply {
            id = R.id.stageNetRounds
            setText(R.string.cyber_stage_net_rounds)
            setOnClickListener { StageNetBottomSheetFragment().show(childFragmentManager, StageNetBottomSheetFragment.TAG) }
        }, 1)
        // The sheet is shown with this childFragmentManager, so its result lands here. Tying the
        // listener to the view lifecycle drops it along with the view.
        childFragmentManager.setFragmentResultListener(StageNetBottomSheetFragment.TAG, viewLifecycleOwner) { _, _ -> reload() }
    }

    override suspend fun load(): List<String> {
        val net = stageNetRepository.getStageNet(stageId)
        val saved = bottomSheetRepository.getStageNetBottomSheets()
        // Saved sheets are kept only if their titles equal the rounds' titles in the same order.
        // Saved [QF off, SF on] with rounds [QF, SF] is kept, while rounds [R16, QF, SF] reset to
        // all three on.
        val sheets = if (saved.map { it.title } == net.rounds.map { it.title }) saved else net.rounds.map { StageNetBottomSheet(it.title, true) }
        // Saving on every load makes the sheet list the current rounds.
        bottomSheetRepository.saveStageNetBottomSheets(sheets)
        // A round shows when any selected sheet has its title. Each match line stars the winner's
        // side: winner 1 gives "*A 2:1 B", winner 2 gives "A 1:2 B*", and any other value gives no
        // star.
        return net.rounds.filter { round -> sheets.any { it.title == round.title && it.selected } }.flatMap { round ->
            listOf(round.title) + round.matches.map { m ->
                val mark = { side: Int -> if (m.winner == side) "*" else "" }
                "${mark(1)}${m.teamOne} ${m.scoreOne}:${m.scoreTwo} ${m.teamTwo}${mark(2)}"
            }
        }
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_STAGE = "stageId"
        const val ARG_SPORT = "sportId"

        fun newInstance(screenTitle: String, stageId: String, sportId: Long) =
            StageNetFragment().apply { arguments = bundleOf(ARG_TITLE to screenTitle, ARG_STAGE to stageId, ARG_SPORT to sportId) }
    }
}
