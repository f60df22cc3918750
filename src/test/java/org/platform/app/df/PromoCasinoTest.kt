/*
 * Robolectric tests that drive the app's promo, casino, special-event search, referral filter,
 * bonus game, sale and matches screens, then read the results from views and from the shown
 * screen's tag. Most tests open a screen on the navigation bar's router or through a menu row.
 * They then poll with waitFor until an asynchronous load fills a list. After a click that
 * navigates, the main looper is idled so the posted fragment transaction runs before shownScreen
 * is read. Some tests bind adapters or a navigator by hand in a bare FragmentActivity, and the
 * last one checks FunctionFilter against Kotlin reflection descriptors.
 */
package org.platform.app.df

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import matches.adapter.MatchesAdapter
import promo.model.TicketWinnerModel
import promo.strings.PromoStringsProvider
import promo.winners.PromoWinnerAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.melvorix.client1.R
import org.melvorix.referral.impl.presentation.filter.ReferralsFilterFragment
import androidx.fragment.app.FragmentActivity
import casino.navigation.impl.CasinoFragmentNavigator
import app.promotions.levels.LevelTicketsAdapter
import evdevel.PromoEvdeVelCardItem
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.PromoPlaceholder
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.PromoShopBanner
import org.melvorix.promo.impl.settings.presentation.withGames.cards.WithGamesCardsAdapter
import org.melvorix.promotions.news.impl.presentation.levels.adapter.delegates.LevelItem
import promoitems.PromoSimpleItem
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialogViewModel
import android.app.AlertDialog
import android.content.DialogInterface
import org.melvorix.bonus_games.impl.game.PromoGameFragment
import gamessection.ScratchCardFragment
import server.mainState
import org.robolectric.shadows.ShadowDialog
import org.melvorix.casino.model.PartitionType
import org.melvorix.casino.navigation.CasinoNavigator
import org.melvorix.casino.navigation.CasinoTab
import routing.CasinoTabsScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import descriptors.synthetic.FunctionFilter
import org.melvorix.uikit.components.chips.Chip
import org.melvorix.uikit.components.chips.ChipGroup
import descriptors.synthetic.SyntheticAnnotations
import kotlin.reflect.full.declaredFunctions
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.platform.app.PromoCasinoModule
import org.platform.app.waitFor
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import org.melvorix.special_event.impl.search.presentation.SearchFragment

/**
 * Uses app, shownScreen, tapMenuRow, tap, texts, tapTab, open and standIn from AppScreenTest.
 */
class PromoCasinoTest : AppScreenTest() {
    /**
     * A getter, not a stored value, so every access goes through the app instance that is current
     * at that moment.
     */
    private val promo: PromoCasinoModule get() = app.promoCasino

    @Test
    fun specialEventSearchListsTheServersGamesAndOpensTheOneTapped() {
        // Typing "bra" returns both Brazil games even though their names start with a capital B,
        // so the search ignores case and matches either team position.
        openOnTheTabsRouter(SearchFragment.screen(3, "Olympics"))
        val search = shownScreen()!!.requireView()
        search.requireViewById<EditText>(R.id.searchQuery).setText("bra")
        val games = search.requireViewById<LinearLayout>(R.id.searchGames)
        // Rows are added only after the search answers, so the test polls instead of reading them
        // at once.
        waitFor { games.childCount > 0 }
        assertEquals(listOf("Brazil - Italy (Group B)", "Italy - Brazil (Group B)"), (0 until games.childCount).map { (games.getChildAt(it) as TextView).text.toString() })
        // The second row, Italy - Brazil, opens a game screen whose tag has the form
        // GameScreen/<id>, here 305.
        games.getChildAt(1).performClick()
        // Navigation is posted to the main looper, and idling it commits the transaction before
        // shownScreen is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("GameScreen/305", shownScreen()!!.tag)
    }

    @Test
    fun menuPromoShowsThePartnersOffersInCardsAndALevelOpensTheDrawsWinners() {
        // tapMenuRow returns the opened fragment, whose view holds both the card list and the
        // levels list.
        val screen = tapMenuRow("Promo").requireView()
        val list = screen.requireViewById<RecyclerView>(R.id.promoList)
        val levels = screen.requireViewById<RecyclerView>(R.id.promoLevels)
        // Levels come from an asynchronous load, so their rows are awaited before the card
        // adapter's count of 9 is read.
        waitFor { levels.childCount > 0 }
        assertTrue(list.adapter is WithGamesCardsAdapter)
        assertEquals(9, list.adapter!!.itemCount)
        // The third level row uses the same "Level N: M tickets" format that
        // promoListsShowTheirRowsAndHandOnTheirClicks checks on a hand-built adapter.
        assertEquals("Level 3: 15 tickets", levels.getChildAt(2).requireViewById<TextView>(R.id.promoRowTitle).text.toString())
        // Tapping a level opens the winners screen tagged GamesSection/Tickets.
        levels.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("GamesSection/Tickets", shownScreen()!!.tag)
        val winners = shownScreen()!!.requireView().requireViewById<RecyclerView>(R.id.winnersList)
        waitFor { winners.childCount > 0 }
        // Reads the TextView with the given id in the given winners row.
        fun text(row: Int, id: Int) = winners.getChildAt(row).requireViewById<TextView>(id)
        // Five winner rows, in the order the list shows them, from user1007 down to user1001.
        assertEquals(listOf("user1007", "user1005", "user1004", "user1002", "user1001"), (0 until winners.childCount).map { text(it, R.id.userName).text.toString() })
        // A text prize such as Phone is shown unchanged, while a numeric one gets the points
        // wording.
        assertEquals(listOf("Phone", "250 points"), listOf(text(0, R.id.userPrize).text.toString(), text(1, R.id.userPrize).text.toString()))
        // The fio field is hidden in the first winner's row.
        assertEquals(View.GONE, text(0, R.id.fio).visibility)
    }

    @Test
    fun casinoNavigatorRunsTheFourChainCommands() {
        // A bare FragmentActivity with android.R.id.content as the container keeps the navigator
        // apart from the app's own screens.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val cicerone = promo.casinoCicerone
        // The navigator is set before any router call, so the commands that follow have a
        // navigator to run on.
        cicerone.getNavigatorHolder().setNavigator(CasinoFragmentNavigator(activity, android.R.id.content))
        val router = cicerone.getRouter()
        val lobby = FragmentScreen("lobby") { Fragment() }
        // clearContainer = false makes slots get added over lobby instead of replacing it, which
        // is why both fragments are attached after the two forwards.
        val slots = FragmentScreen("slots", clearContainer = false) { Fragment() }
        router.forward(lobby)
        router.forward(slots)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("lobby", "slots"), fragments.fragments.map { it.tag })
        // backToChain(lobby) returns to the lobby entry and leaves only lobby attached.
        router.backToChain(lobby)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("lobby"), fragments.fragments.map { it.tag })
        // Only the back stack count is checked after replaceChain, and it must be zero.
        router.replaceChain(lobby)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragments.backStackEntryCount)
        // newRootChain leaves lobby as the single attached fragment.
        router.newRootChain(lobby)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("lobby"), fragments.fragments.map { it.tag })
    }

    @Test
    fun casinoCategoryScreenHostsTheCasinoNavigation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The first argument is not consulted, as the value "ignored" shows: the title Slots comes
        // from the partition id alone.
        val slots = promo.casinoScreenFactory.createCategoryScreen("ignored", PartitionType.SLOTS.id) as CasinoTabsScreen
        assertEquals("Slots", slots.screenParams.title)
        // The id 5, treated here as unknown, yields a screen with the default Categories tab
        // selected.
        val unknown = promo.casinoScreenFactory.createCategoryScreen("", 5L) as CasinoTabsScreen
        assertEquals(CasinoTab.Categories(), unknown.selectedTab)
        val casino = slots.createFragment(activity.supportFragmentManager.fragmentFactory)
        // commitNow attaches the casino fragment synchronously, so its child container exists
        // before the router forwards into it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, casino).commitNow()
        // The stub screen is forwarded through casinoCicerone's router and lands inside the casino
        // fragment's casinoContainer, so that fragment hosts the casino navigation.
        promo.casinoCicerone.getRouter().forward((promo.casinoScreenFactory as CasinoNavigator).buildStubScreen("Soon", ""))
        shadowOf(Looper.getMainLooper()).idle()
        val stub = casino.childFragmentManager.findFragmentById(R.id.casinoContainer)!!
        assertEquals("Soon", stub.requireView().requireViewById<TextView>(R.id.casinoTitle).text)
    }

    @Test
    fun menuCasinoListsTheCategoriesAndOpensTheOneTapped() {
        // Opens Casino from the menu and keeps the fragment for later lookups in its child
        // manager.
        val casino = tapMenuRow("Casino")
        val categories = casino.requireView().requireViewById<LinearLayout>(R.id.casinoCategories)
        // The category list has three rows, in this order.
        assertEquals(listOf("Live casino", "Slots", "TV games"), texts(categories))
        tap(categories, "Slots")
        // The chosen category screen is added to the child container asynchronously, so the test
        // waits for it before reading its texts.
        waitFor { casino.childFragmentManager.findFragmentById(R.id.casinoContainer) != null }
        // texts lists the view's texts in order: the category title, then the section label.
        assertEquals(listOf("Slots", "Games of this section"), texts(casino.childFragmentManager.findFragmentById(R.id.casinoContainer)!!.requireView()))
    }

    @Test
    fun aBonusGameIsPlayedInThePromoHostOnceAndLeavesOnTheTechnicalWorksAnswer() {
        // The second argument, 8, is the number that the repeat-play message quotes later.
        val host = open(promo.app.shell.screenFactory.bonusScreen(1L, 8L, 1, "Free card", 0, 1L)) as PromoGameFragment
        // The host adds its four child fragments asynchronously, and their tags are read only once
        // all four exist, in the order they were added.
        waitFor { host.childFragmentManager.fragments.size == 4 }
        assertEquals(
            listOf("ScratchCardFragment", "PromoGamesInfoFragment", "PromoGamesToolbarFragment", "PromoGamesControlFragment"),
            host.childFragmentManager.fragments.map { it.tag },
        )
        // isShown requires each container and all its ancestors to be visible, not just laid out.
        assertTrue(host.binding.promoControlContainer.isShown && host.binding.promoInfoViewContainer.isShown)
        // The game fragment is the first child the host added.
        val game = host.childFragmentManager.fragments.first() as ScratchCardFragment
        // the screen's own load (title, then balance) ends before a move: its late answer would overwrite the move's result
        waitFor { game.balance.text.isNotEmpty() }
        // Clears result and balance before each wait so that a text left from the previous move
        // cannot end the polls early; the result is returned only after the balance has refreshed.
        fun play(): String {
            game.result.text = ""
            tap(game.requireView(), "Play")
            waitFor { game.result.text.isNotEmpty() }
            game.balance.text = ""
            waitFor { game.balance.text.isNotEmpty() }
            return game.result.text.toString()
        }
        // The first play's result is not checked directly; only the balance it leaves behind is.
        play()
        // Fetches the card to compare with: the balance must be 1000.0 plus its winSum, so a
        // winSum of 50.0 gives "1050.0 $".
        val card = runBlocking { app.bettingGames.scratchCardGameUseCase() }
        assertEquals("${1000.0 + card.winSum} $", game.balance.text.toString())
        // A second play of the same bonus is refused with a message instead of a new card.
        assertEquals("Bonus 8 is already played", play())
        // The dialog appears through the looper, so the looper is idled before getLatestDialog is
        // read.
        host.showTechnicalWorksDialog()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the technical works dialog leaves the bonus game screen.
        waitFor { shownScreen() !is PromoGameFragment }
    }

    @Test
    fun saleComponentGivesTheSaleDialogItsViewModel() {
        val dialog = SaleDialog()
        // injectMembers fills the dialog's viewModelFactory from a component built around this
        // history item; the view model it creates must carry non-empty sale info.
        promo.saleComponent(HistoryItemModel("7", 20.0, 2.5, 18.0, "$")).injectMembers(dialog)
        assertTrue(dialog.viewModelFactory.create(SaleDialogViewModel::class.java).saleInfo.value.isNotEmpty())
    }

    @Test
    fun promoListsShowTheirRowsAndHandOnTheirClicks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicked = mutableListOf<Any>()
        // The callbacks record the item they receive, or a fixed label where the argument is not
        // checked, so the clicked list shows which handler each row reached.
        val adapter = WithGamesCardsAdapter({ clicked += it }, { clicked += "shop" }, { clicked += it }, { clicked += it }, { clicked += "all" })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // One row per item: placeholder, simple item, shop banner and card. The placeholder's
        // title is empty.
        adapter.items = listOf(PromoPlaceholder.SIMPLE, PromoSimpleItem(1, "Cashback"), PromoShopBanner, PromoEvdeVelCardItem(2, "Wheel"))
        // Measuring and laying out by hand makes the RecyclerView bind its rows without a drawn
        // frame, and 1000 by 1000 leaves room for all four.
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        assertEquals("", list.getChildAt(0).requireViewById<TextView>(R.id.promoRowTitle).text.toString())
        // The simple row hands over its item and the banner fires the shop handler; the
        // placeholder row is never clicked.
        list.getChildAt(1).performClick()
        list.getChildAt(2).performClick()
        // The card's promoCardAll button is tapped, not the card row itself.
        list.getChildAt(3).requireViewById<Button>(R.id.promoCardAll).performClick()
        assertEquals(listOf(PromoSimpleItem(1, "Cashback"), "shop", "all"), clicked)
        // LevelItem(2, 5) must render as "Level 2: 5 tickets".
        val levels = LevelTicketsAdapter { clicked += "tickets" }.apply { items = listOf(LevelItem(2, 5)) }
        // After the adapter is swapped on the same list, a new layout pass is needed before the
        // row can be read.
        list.adapter = levels
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        assertEquals("Level 2: 5 tickets", list.getChildAt(0).requireViewById<TextView>(R.id.promoRowTitle).text.toString())
    }

    @Test
    fun referralFilterCountsTheChosenStatuses() {
        openOnTheTabsRouter(ReferralsFilterFragment.screen())
        val fragment = shownScreen()!!
        val statuses = fragment.requireView().requireViewById<LinearLayout>(R.id.referralStatuses)
        // The status rows are filled asynchronously.
        waitFor { statuses.childCount > 0 }
        val rows = (0 until statuses.childCount).map { statuses.getChildAt(it) as CheckBox }
        // Each status row shows its name and, in parentheses, its referral count: 2, 3 and 2.
        assertEquals(listOf("ACTIVE (2)", "INACTIVE (3)", "BLOCKED (2)"), rows.map { it.text.toString() })
        // Only INACTIVE is ticked, so applying the filter must find 3, the same number that row
        // showed.
        rows[1].performClick()
        fragment.requireView().requireViewById<Button>(R.id.referralApply).performClick()
        val result = fragment.requireView().requireViewById<TextView>(R.id.referralResult)
        waitFor { result.text.isNotEmpty() }
        assertEquals("Referrals found: 3", result.text.toString())
    }

    @Test
    fun winnersRowsFormatNumericPrizesAndHideFields() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // PromoStringsProvider over the app's resourceManager supplies the points wording that
        // numeric prizes get.
        val adapter = PromoWinnerAdapter(PromoStringsProvider(promo.app.resourceManager))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The first winner has a numeric prize and is highlighted; the second has a text prize,
        // with fio and ticket turned off.
        adapter.update(listOf(
            TicketWinnerModel(1L, 11L, "ann", "150", "Ann A", 7, highlighted = true),
            TicketWinnerModel(2L, 12L, "bob", "Phone", "Bob B", 3, showFio = false, showTicket = false),
        ))
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        fun text(row: Int, id: Int) = list.getChildAt(row).requireViewById<TextView>(id)
        // The numeric prize "150" becomes "150 points", while "Phone" stays as typed.
        assertEquals("150 points", text(0, R.id.userPrize).text.toString())
        assertEquals("Phone", text(1, R.id.userPrize).text.toString())
        // showFio and showTicket set to false hide those two fields, and points stays visible.
        assertEquals(View.GONE, text(1, R.id.fio).visibility)
        assertEquals(View.GONE, text(1, R.id.ticket).visibility)
        assertEquals(View.VISIBLE, text(1, R.id.points).visibility)
        // Highlighted and plain rows get different name colours.
        assertEquals(0xFF1B1B1F.toInt(), text(0, R.id.userName).currentTextColor)
        assertEquals(0xFF5F6368.toInt(), text(1, R.id.userName).currentTextColor)
    }

    @Test
    fun matchScreenListsTheChampionshipsMatchesSavesAFavouriteAndOpensAMatch() {
        // Opens the Serie A matches screen and waits for its rows. It is called twice so the
        // favourite can be checked again on a new screen.
        fun open(): RecyclerView {
            openOnTheTabsRouter(promo.app.shell.screenFactory.matchesScreen(6L, 1L, 50L, "Serie A", false))
            val list = shownScreen()!!.requireView().requireViewById<RecyclerView>(R.id.matchesList)
            waitFor { list.childCount > 0 }
            return list
        }
        val list = open()
        assertTrue(list.adapter is MatchesAdapter)
        // The championship lists three matches.
        assertEquals(3, list.childCount)
        assertEquals("Team 51 - Team 52", list.getChildAt(0).requireViewById<TextView>(R.id.matchTeams).text.toString())
        // The score view is hidden in the first row.
        assertEquals(View.GONE, list.getChildAt(0).requireViewById<TextView>(R.id.matchScore).visibility)
        // Tapping the action saves a favourite, and its selected state is set only after the save
        // answers, hence the wait.
        list.getChildAt(0).requireViewById<View>(R.id.matchAction).performClick()
        waitFor { list.getChildAt(0).requireViewById<View>(R.id.matchAction).isSelected }
        // Tapping the row itself opens the match's game screen, here GameScreen/5.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("GameScreen/5", shownScreen()!!.tag)
        // Reopening reads the saved favourite back, so the selection holds on a fresh screen
        // instance.
        assertTrue(open().getChildAt(0).requireViewById<View>(R.id.matchAction).isSelected)
    }

    @Test
    fun aSignedOutMatchScreenMarksNoFavouritesAndAFailedLoadShowsTheErrorAsTheHistoryDoes() {
        // With the users cleared from mainState, no match is marked as a favourite.
        mainState.users.clear()
        openOnTheTabsRouter(promo.app.shell.screenFactory.matchesScreen(6L, 1L, 50L, "Serie A", false))
        val list = shownScreen()!!.requireView().requireViewById<RecyclerView>(R.id.matchesList)
        waitFor { list.childCount == 3 }
        assertFalse(list.getChildAt(0).requireViewById<View>(R.id.matchAction).isSelected)
        // Once standIn is stopped, the second load fails, and the title changes from the
        // championship name to the error text.
        standIn.stop()
        openOnTheTabsRouter(promo.app.shell.screenFactory.matchesScreen(6L, 1L, 50L, "Serie A", false))
        val title = shownScreen()!!.requireView().requireViewById<TextView>(R.id.matchesTitle)
        waitFor { title.text.toString() != "Serie A" }
        // The History tab then lists that same error text as its only entry.
        tapTab("History")
        val history = shownScreen()!!.requireView() as ViewGroup
        waitFor { history.childCount > 0 }
        assertEquals(listOf(title.text.toString()), texts(history))
    }

    @Test
    fun specialEventSearchFiltersTheGamesFoundByTheirGroupChips() {
        openOnTheTabsRouter(SearchFragment.screen(3, "Olympics"))
        val search = shownScreen()!!.requireView()
        // "an" is chosen to match games from several groups, so filtering has rows both to keep
        // and to drop.
        search.requireViewById<EditText>(R.id.searchQuery).setText("an")
        val games = search.requireViewById<LinearLayout>(R.id.searchGames)
        waitFor { games.childCount > 0 }
        fun rows() = (0 until games.childCount).map { (games.getChildAt(it) as TextView).text.toString() }
        val all = rows()
        val group = search.requireViewById<ChipGroup>(R.id.searchFilters)
        val chips = (0 until group.childCount).map { group.getChildAt(it) as Chip }
        assertEquals("All", chips[0].text.toString())
        // Only the All chip starts out selected.
        assertEquals(listOf(true) + List(chips.size - 1) { false }, chips.map { it.isSelected })
        val groupA = chips.first { it.text.toString() == "Group C" }
        // Selecting a group keeps only the rows ending in "(Group C)", in their original order.
        groupA.performClick()
        assertEquals(all.filter { it.endsWith("(Group C)") }, rows())
        // The filter keeps at least one row and drops at least one.
        assertTrue(rows().size in 1 until all.size)
        // Choosing a group clears All, and choosing All again restores every row and clears the
        // group chip.
        assertFalse(chips[0].isSelected)
        chips[0].performClick()
        assertEquals(all, rows())
        assertFalse(groupA.isSelected)
    }

    /**
     * Supplies the two functions whose descriptors syntheticFunctionsAreExcluded compares: one
     * marked Excluded and one plain.
     */
    class Sample {
        @SyntheticAnnotations.Excluded
        fun hidden() = Unit

        fun shown() = Unit
    }

    /** Shows [screen] on the shown tab's router. */
    private fun openOnTheTabsRouter(screen: com.github.terrakok.cicerone.Screen) {
        // After navigating, the looper is idled and the test waits until the new fragment is
        // resumed, so its view exists and its loads have started.
        app.navBarRouter.getRouter().navigateTo(screen)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { shownScreen()?.isResumed == true }
    }

    private fun descriptor(name: String): SimpleFunctionDescriptor {
        val function = Sample::class.declaredFunctions.first { it.name == name }
        // getDescriptor is not part of the public KFunction interface, so it is found by name
        // through Java reflection and invoked; the cast then gives the descriptor type that
        // FunctionFilter accepts.
        return function.javaClass.methods.first { it.name == "getDescriptor" }.invoke(function) as SimpleFunctionDescriptor
    }

    @Test
    fun syntheticFunctionsAreExcluded() {
        val hidden = descriptor("hidden")
        // The class that declares hidden serves as the owner for both checks.
        val owner = hidden.containingDeclaration as ClassDescriptor
        // The annotated function is rejected and the plain one accepted.
        assertFalse(FunctionFilter.ExcludeAnnotatedFilter.accept(owner, hidden))
        assertTrue(FunctionFilter.ExcludeAnnotatedFilter.accept(owner, descriptor("shown")))
    }
}
