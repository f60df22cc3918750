/*
 * Walks the launched app through the Top screen and the cyber section by tapping rows and pressing
 * back. It asserts each screen reached, its rows, and the analytics the section logs. Every step
 * waits through shown, so a tap's result is read only once the new screen is resumed and its
 * predicate holds. Screens are looked up again after back instead of being kept across it. Team,
 * champ and game names are matched as literal text from the served data, so these tests depend on
 * that data staying the same.
 */
package org.platform.app.cyber

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import casino.navigation.impl.CasinoFragment
import gamessection.GamesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.cyber.game.core.presentation.game.CyberGameFragment
import org.melvorix.cyber.section.impl.calendar.presentation.container.CyberCalendarFragment
import org.melvorix.cyber.section.impl.champ.presentation.main.CyberChampMainFragment
import org.melvorix.cyber.section.impl.gameslist.presentation.BrariMexFragment
import org.melvorix.cyber.section.impl.leaderboard.presentation.main.LeaderBoardFragment
import org.melvorix.cyber.section.impl.leaderboard.presentation.players.LeaderBoardPlayerListFragment
import org.melvorix.cyber.section.impl.leaderboard.presentation.players.LeaderBoardPlayersFragment
import org.melvorix.cyber.section.impl.main.presentation.BrariMexMainFragment
import org.melvorix.cyber.section.impl.teamdetails.root_container.presentation.TeamDetailsMainFragment
import org.melvorix.cyber.section.impl.transfer.presentation.TransferFragment
import org.melvorix.statistic.rating.impl.rating_statistic.presentation.RatingStatisticFragment
import org.melvorix.statistic.stage.impl.stage_net.presentation.fragments.StageNetFragment
import org.melvorix.top.impl.presentation.TopFragment
import org.melvorix.uikit.components.chips.ChipGroup
import org.platform.app.waitFor
import ui.statistic.stagetable.StageTableFragment

/** The Top screen, back within its tab after a tab switch, and the cyber section's screens, opened by the rows' taps in the launched app. */
class CyberNavigationTest : CyberSectionTest() {

    /**
     * Sends back through the activity's dispatcher, so the fragments' registered back callbacks
     * run.
     */
    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    @Test
    fun topScreenOpensTheCyberSectionAndTheOtherHeadersSections() {
        assertEquals(listOf("Cyber sports", "Casino", "Games"), texts(openTop().requireView()))
        // Each other header must open its own screen, and back must return to a resumed Top before
        // the next header is tapped.
        for ((header, screen) in listOf("Casino" to CasinoFragment::class.java, "Games" to GamesFragment::class.java)) {
            tap(shownScreen()!!.requireView(), header)
            // The check waits for a resumed screen other than Top, so the class assertion below
            // does not see the old screen.
            waitFor("$header opened") { shownScreen().let { it != null && it !is TopFragment && it.isResumed } }
            assertEquals(screen, shownScreen()!!.javaClass)
            back()
            waitFor("top shown again") { shownScreen().let { it is TopFragment && it.isResumed } }
        }
        tap(shownScreen()!!.requireView(), "Cyber sports")
        assertTrue(shown { it is BrariMexMainFragment && it.rows().isNotEmpty() } is BrariMexMainFragment)
    }

    /** The tab's view, destroyed while another tab shows, is made again with back still going back within the tab. */
    @Test
    fun backAfterATabSwitchGoesBackWithinTheTab() {
        signIn()
        openSection()
        tapTab("History")
        tapTab("Menu")
        // After switching away and back, the section is on top again, restored from the Menu tab's
        // own stack.
        assertTrue(shownScreen() is BrariMexMainFragment)
        back()
        waitFor("top shown again") { shownScreen().let { it is TopFragment && it.isResumed } }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun sectionRowsOpenTheChampItsGameAndTheLiveGames() {
        val main = openSection()
        // the partner teams' banners, the live champs, one row each, then the live and the upcoming games under their titles
        assertEquals(listOf("Falcons", "Astra", "Dota 2 Pro League", "CS2 Major", "LoL Worlds", "LIVE"), main.rows().take(6))
        tap(main.requireView(), "Dota 2 Pro League")
        // The champ screen lists only its two games, and tapping the first one leads to game 101.
        val champ = shown { it is CyberChampMainFragment && it.rows().isNotEmpty() }
        assertEquals(listOf("Dota Team 3 – Dota Team 4", "Dota Team 5 – Dota Team 6"), champ.rows())
        tap(champ.requireView(), "Dota Team 3 – Dota Team 4")
        // Matching on the title's start waits until the title has been filled in, not just until
        // the screen resumes.
        val game = shown { it is CyberGameFragment && it.requireView().requireViewById<TextView>(R.id.screenTitle).text.startsWith("Game") }
        assertTrue(game.requireView().requireViewById<TextView>(R.id.screenTitle).text.startsWith("Game 101:"))

        // Two backs: from the game to the champ, then from the champ to the section.
        back()
        back()
        tap(shown { it is BrariMexMainFragment && it.rows().isNotEmpty() }.requireView(), "LIVE")
        val live = shown { it is BrariMexFragment && it.rows().isNotEmpty() }
        assertEquals(4, live.rows().size)
        assertTrue(live.rows().all { it.contains("Team 1 – ") })
        // One event and one screen entry each, even though the section was shown again after the
        // two backs.
        assertEquals(listOf("section:main"), module.brariMexAnalytics.events)
        assertEquals(listOf("cyber_main" to "main"), module.cyberFatmanLogger.screens)

        // The results section's first champ opens its discipline's results, a screen bound through GamesLiveResultsBinder
        back()
        val section = shown { it is BrariMexMainFragment && it.rows().isNotEmpty() }
        // rows() keeps only TextViews, so the index of RESULTS plus one is the next child only
        // while no other kind of view comes before it in screenContent.
        section.requireView().requireViewById<LinearLayout>(R.id.screenContent).getChildAt(section.rows().indexOf("RESULTS") + 1).performClick()
        // The results screen counts as ready once its root view has a child; the list inside still
        // fills later and is awaited below.
        val results = shown { it is org.melvorix.results.impl.presentation.games.live.GamesResultsFragment && (it.view as android.view.ViewGroup).childCount > 0 }
        val list = (results.requireView() as android.view.ViewGroup).getChildAt(0) as LinearLayout
        waitFor { list.childCount > 0 }
        assertTrue(list.children.map { (it as TextView).text.toString() }.all { it.contains("Dota 2 Pro League") })
        // the finished games, not the live or upcoming ones
        assertEquals("Dota Team 5 2:0 Dota Team 6  (Dota 2 Pro League)", (list.getChildAt(0) as TextView).text.toString())
        // a finished game's row opens its statistic
        list.getChildAt(0).performClick()
        assertTrue(shown { it is RatingStatisticFragment && it.rows().isNotEmpty() }.rows().any { it.startsWith("Player") })
    }

    /** The upcoming games' title opens their calendar; its discipline dialog, made by its component from the DI root, filters it. */
    @Test
    fun calendarDisciplinesDialogFiltersTheCalendar() {
        // The UPCOMING title opens the calendar, which lists both Dota and CS2 games before any
        // filtering.
        tap(openSection().requireView(), "UPCOMING")
        val calendarScreen = shown { it is CyberCalendarFragment && it.rows().isNotEmpty() }
        assertTrue(calendarScreen.rows().any { it.contains("Dota") } && calendarScreen.rows().any { it.contains("CS2") })
        calendarScreen.requireView().requireViewById<android.widget.Button>(R.id.calendarDisciplines).performClick()
        // The dialog is a child fragment of the calendar and is ready once its screenContent holds
        // the three discipline boxes.
        waitFor {
            (calendarScreen.childFragmentManager.findFragmentByTag("cyber_calendar_disciplines")?.view as? android.view.ViewGroup)
                ?.findViewById<LinearLayout>(R.id.screenContent)?.childCount == 3
        }
        val dialog = calendarScreen.childFragmentManager.findFragmentByTag("cyber_calendar_disciplines")!!
        val boxes = dialog.requireView().requireViewById<LinearLayout>(R.id.screenContent).children.filterIsInstance<android.widget.CheckBox>().toList()
        assertEquals(listOf("Dota 2", "CS2", "League of Legends"), boxes.map { it.text.toString() })
        // Clicking box 1, CS2, checks it, and the dialog's single Button then applies that choice.
        boxes[1].performClick()
        waitFor { boxes[1].isChecked }
        dialog.requireView().let { it as android.view.ViewGroup }.children.filterIsInstance<android.widget.Button>().single().performClick()
        // The filtered list appears as a new screen, so the wait skips the calendar instance
        // itself.
        val filtered = shown { it !== calendarScreen && it.rows().isNotEmpty() }
        assertTrue(filtered.rows().isNotEmpty() && filtered.rows().all { it.contains("CS2") })
    }

    /**
     * Loaded means the team screen's first content child is a RecyclerView that already has
     * attached item views.
     */
    private fun teamLoaded(f: Fragment) =
        f is TeamDetailsMainFragment && (f.requireView().requireViewById<LinearLayout>(R.id.screenContent).getChildAt(0) as RecyclerView).childCount > 0

    /** A team's screen, opened by the team's row on its live game's screen: its menu's entries. */
    private fun openTeam(): Fragment {
        tapRow(openSection(), "Dota Team 1 – Dota Team 2")
        val game = shown { it is CyberGameFragment && it.rows().isNotEmpty() }
        // The live game's screen lists its two teams, and tapping the second one opens that team's
        // details.
        assertEquals(listOf("Dota Team 1", "Dota Team 2"), game.rows())
        tap(game.requireView(), "Dota Team 2")
        return shown(::teamLoaded)
    }

    /** The team menu's table and last games; the stage net's bottom sheet picks the rounds shown. */
    @Test
    fun teamMenuOpensTheStageTableAndTheStageNet() {
        val team = openTeam()
        tap(team.requireView(), "Table")
        val table = shown { it is StageTableFragment && it.rows().isNotEmpty() }
        // A table row starts with its rank, as in "1. ".
        assertTrue(table.rows().any { it.startsWith("1. ") })
        back()
        // After back, the team screen is waited for again through teamLoaded before its next menu
        // entry is tapped.
        tap(shown(::teamLoaded).requireView(), "Last games")
        val net = shown { it is StageNetFragment && it.rows().isNotEmpty() }
        // Rows without a colon are the round titles, and the other rows contain one.
        assertEquals(listOf("1/4", "1/2", "Final"), net.rows().filter { !it.contains(":") })
        net.requireView().requireViewById<android.widget.Button>(R.id.stageNetRounds).performClick()
        // The rounds button shows a bottom sheet under stage_net_bottom_sheet in the stage net's
        // child manager.
        waitFor { net.childFragmentManager.findFragmentByTag("stage_net_bottom_sheet")?.view != null }
        val sheet = net.childFragmentManager.findFragmentByTag("stage_net_bottom_sheet")!!.requireView() as android.view.ViewGroup
        // Clicking the sheet's first box drops 1/4, so the net then starts at 1/2.
        sheet.children.filterIsInstance<android.widget.CheckBox>().first().performClick()
        waitFor { net.rows().firstOrNull() == "1/2" }
        assertEquals(listOf("1/2", "Final"), net.rows().filter { !it.contains(":") })
    }

    /** The leaderboard and the team menu's Transfers and Rating: the transfers' sub-sport row opens its leaderboard; a team's rating opens nothing. */
    @Test
    fun teamTransfersLeadToTheLeaderboardOfTheChosenRegion() {
        val team = openTeam()
        tap(team.requireView(), "Rating")
        // Tapping Rating leaves the same team fragment on top, compared by identity, so it opened
        // nothing.
        assertTrue(shownScreen() === team)
        tap(team.requireView(), "Transfers")
        val transfers = shown { it is TransferFragment && it.rows().isNotEmpty() }
        tap(transfers.requireView(), "Dota 2")
        // The leaderboard is ready when one of its child fragments has children of its own, which
        // is where the players list sits.
        val board = shown { f -> f is LeaderBoardFragment && f.childFragmentManager.fragments.any { it.childFragmentManager.fragments.isNotEmpty() } }
        assertEquals("Dota 2 leaderboard", board.requireView().requireViewById<TextView>(R.id.screenTitle).text)
        val players = board.childFragmentManager.fragments.single() as LeaderBoardPlayersFragment
        val chips = players.requireView().requireViewById<ChipGroup>(R.id.regionChipGroup)
        // There are five region chips, and the list shown before any chip is clicked holds six
        // players.
        assertEquals(5, chips.childCount)
        val all = players.childFragmentManager.fragments.single() as LeaderBoardPlayerListFragment
        waitFor { all.rows().isNotEmpty() && players.requireView().requireViewById<View>(R.id.content).isShown }
        assertEquals(6, all.rows().size)

        // Picking the second chip hides the content and leaves a list fragment other than the
        // first one visible.
        chips.getChipAt(1)!!.performClick()
        waitFor { !players.requireView().requireViewById<View>(R.id.content).isShown }
        assertTrue(!chips.getChipAt(0)!!.isSelected)
        val visible = players.childFragmentManager.fragments.filter { !it.isHidden }
        assertTrue(visible.single() !== all)
        // Europe ranks nobody: the content gives way to the empty state
        assertEquals(1, module.leaderBoard.regionSelection.get().selected(1))
    }
}
