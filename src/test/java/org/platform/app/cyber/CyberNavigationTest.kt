package org.platform.app.cyber

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import brarimex.BrariMexPage
import brarimex.BrariMexSection
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.androidx.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.leaderboard.presentation.main.LeaderBoardFragment
import org.melvorix.cyber.section.impl.leaderboard.presentation.players.LeaderBoardPlayerListFragment
import org.melvorix.cyber.section.impl.leaderboard.presentation.players.LeaderBoardPlayersFragment
import org.melvorix.cyber.section.impl.main.presentation.BrariMexMainFragment
import org.melvorix.cyber.section.impl.teamdetails.root_container.presentation.TeamDetailsMainFragment
import org.melvorix.statistic.rating.impl.rating_statistic.presentation.RatingStatisticFragment
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.melvorix.uikit.components.chips.ChipGroup
import org.platform.app.waitFor
import org.robolectric.Robolectric
import ui.statistic.stagetable.StageTableFragment

/** E1–E3, E10, E11: the cyber navigator opens the section's screens in the app's activity, as the main screen's router shows them. */
class CyberNavigationTest : AppTest() {

    private val module get() = app.appComponent.cyberStatistic

    private fun <T> withActivity(block: (FragmentActivity) -> T): T =
        Robolectric.buildActivity(IntellijActivity::class.java).setup().use { controller ->
            val cicerone = Cicerone.create()
            module.rootRouterHolder.router = cicerone.router
            cicerone.getNavigatorHolder().setNavigator(AppNavigator(controller.get(), R.id.activityContainer))
            block(controller.get())
        }

    private fun FragmentActivity.shown(loaded: (Fragment) -> Boolean = { it.rows().isNotEmpty() }): Fragment {
        waitFor { supportFragmentManager.findFragmentById(R.id.activityContainer)?.let(loaded) == true }
        return supportFragmentManager.findFragmentById(R.id.activityContainer)!!
    }

    private fun Fragment.rows() = requireView().requireViewById<LinearLayout>(R.id.screenContent).children.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun sectionGameAndTeamScreensOpenAndAreLogged() = withActivity { activity ->
        val listener = module.sportActionsListener
        listener.onSectionOpen(BrariMexPage.Real, BrariMexSection.Main, "cyber_main")
        val main = activity.shown()
        assertTrue(main is BrariMexMainFragment)
        assertTrue(main.rows().any { it.contains("Dota 2 Pro League") })
        assertEquals(listOf("section:main"), module.brariMexAnalytics.events)
        assertEquals(listOf("cyber_main" to "main"), module.cyberFatmanLogger.screens)

        listener.onGameClickBySport(7, 1)
        val rating = activity.shown()
        assertTrue(rating is RatingStatisticFragment)
        assertTrue(rating.rows().any { it.startsWith("Player") })
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        listener.onTeamClick(1, 7, "Falcons")
        val menuOf = { f: Fragment -> f.requireView().requireViewById<LinearLayout>(R.id.screenContent).getChildAt(0) as androidx.recyclerview.widget.RecyclerView }
        val team = activity.shown { it is TeamDetailsMainFragment && menuOf(it).childCount > 0 }
        val menu = menuOf(team)
        val tableEntry = (0 until menu.childCount).map { menu.getChildAt(it) }.first { it.requireViewById<TextView>(R.id.cell).text == "Table" }
        tableEntry.performClick()
        assertTrue(activity.shown { it is StageTableFragment } is StageTableFragment)

        // E19: the results screen binds its layout through GamesLiveResultsBinder
        listener.onCyberClick(40, 1, 1)
        val results = activity.shown { it is org.melvorix.results.impl.presentation.games.live.GamesResultsFragment && (it.view as android.view.ViewGroup).childCount > 0 }
        val list = (results.requireView() as android.view.ViewGroup).getChildAt(0) as LinearLayout
        waitFor { list.childCount > 0 }
        assertTrue(list.children.map { (it as TextView).text.toString() }.all { it.contains("Dota 2 Pro League") })
    }

    /** E17: the calendar's discipline dialog, made by its component from the DI root, filters the calendar. */
    @Test
    fun calendarDisciplinesDialogFiltersTheCalendar() = withActivity { activity ->
        module.sportActionsListener.onFilterClick(calendar.FilterParams(BrariMexPage.Real, emptyList()))
        val calendarScreen = activity.shown()
        assertTrue(calendarScreen.rows().any { it.contains("Dota") } && calendarScreen.rows().any { it.contains("CS2") })
        calendarScreen.requireView().requireViewById<android.widget.Button>(R.id.calendarDisciplines).performClick()
        waitFor {
            (calendarScreen.childFragmentManager.findFragmentByTag("cyber_calendar_disciplines")?.view as? android.view.ViewGroup)
                ?.findViewById<LinearLayout>(R.id.screenContent)?.childCount == 3
        }
        val dialog = calendarScreen.childFragmentManager.findFragmentByTag("cyber_calendar_disciplines")!!
        val boxes = dialog.requireView().requireViewById<LinearLayout>(R.id.screenContent).children.filterIsInstance<android.widget.CheckBox>().toList()
        assertEquals(listOf("Dota 2", "CS2", "League of Legends"), boxes.map { it.text.toString() })
        boxes[1].performClick()
        waitFor { boxes[1].isChecked }
        dialog.requireView().let { it as android.view.ViewGroup }.children.filterIsInstance<android.widget.Button>().single().performClick()
        val filtered = activity.shown { it !== calendarScreen && it.rows().isNotEmpty() }
        assertTrue(filtered.rows().isNotEmpty() && filtered.rows().all { it.contains("CS2") })
    }

    /** E13: the stage screen's bracket from its component; the bottom sheet picks the rounds shown. */
    @Test
    fun stageNetShowsTheRoundsPickedInItsBottomSheet() = withActivity { activity ->
        module.rootRouterHolder.router!!.navigateTo(module.stageScreens.getStageScreen("Cup", "n1", 1))
        val net = activity.shown()
        assertEquals(listOf("1/4", "1/2", "Final"), net.rows().filter { !it.contains(":") })
        net.requireView().requireViewById<android.widget.Button>(R.id.stageNetRounds).performClick()
        waitFor { net.childFragmentManager.findFragmentByTag("stage_net_bottom_sheet")?.view != null }
        val sheet = net.childFragmentManager.findFragmentByTag("stage_net_bottom_sheet")!!.requireView() as android.view.ViewGroup
        sheet.children.filterIsInstance<android.widget.CheckBox>().first().performClick()
        waitFor { net.rows().firstOrNull() == "1/2" }
        assertEquals(listOf("1/2", "Final"), net.rows().filter { !it.contains(":") })
        assertEquals(listOf(false, true, true), module.stageNetBottomSheetRepository.getStageNetBottomSheets().map { it.selected })
    }

    @Test
    fun leaderboardShowsTheChosenRegionsPlayers() = withActivity { activity ->
        module.sportActionsListener.onSubSportClick(40, 1)
        val board = activity.shown { f -> f is LeaderBoardFragment && f.childFragmentManager.fragments.any { it.childFragmentManager.fragments.isNotEmpty() } }
            as LeaderBoardFragment
        assertEquals("Dota 2 leaderboard", board.requireView().requireViewById<TextView>(R.id.screenTitle).text)
        val players = board.childFragmentManager.fragments.single() as LeaderBoardPlayersFragment
        val chips = players.requireView().requireViewById<ChipGroup>(R.id.regionChipGroup)
        assertEquals(5, chips.childCount)
        assertTrue(chips.getChipAt(0)!!.isSelected)
        val all = players.childFragmentManager.fragments.single() as LeaderBoardPlayerListFragment
        waitFor { all.rows().isNotEmpty() && players.requireView().requireViewById<android.view.View>(R.id.content).isShown }
        assertEquals(6, all.rows().size)
        assertTrue(players.requireView().requireViewById<android.view.View>(R.id.content).isShown)

        chips.getChipAt(1)!!.performClick()
        waitFor { !players.requireView().requireViewById<android.view.View>(R.id.content).isShown }
        assertTrue(!chips.getChipAt(0)!!.isSelected)
        val visible = players.childFragmentManager.fragments.filter { !it.isHidden }
        assertEquals(1, visible.size)
        assertTrue(visible.single() !== all)
        // Europe ranks nobody: the content gives way to the empty state
        assertTrue(!players.requireView().requireViewById<android.view.View>(R.id.content).isShown)
        assertEquals(1, module.leaderBoard.playersState.get().selected(1))
    }
}
