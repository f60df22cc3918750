/*
 * Turns a cyber page's top data into screen rows. topContent fetches the page's top data once
 * through the module's top repository and passes the outcome, success or failure, to
 * mapScenarioResult to get a CyberTopContent. rows then flattens that content into one Row per
 * item and gives a Row a tap action when it calls the SportActionsListener. Empty content becomes
 * two rows: the empty view's title and its button text. onChamp and onGame are used by the other
 * cyber screens too, so a champ or game opens the same way everywhere. topContent suspends and
 * must run first; rows is then given the same page.
 */
package org.melvorix.cyber.section.impl.core

import brarimex.BrariMexPage
import brarimex.CyberChampItem
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import cyber.top.ui.ChampSectionItem
import cyber.top.ui.GameItem
import cyber.top.ui.MatchItem
import cyber.top.ui.ResultItem
import cyber.top.ui.SectionTitleItem
import cyber.top.ui.SportItem
import cyber.top.ui.mapScenarioResult
import brarimex.BrariMexSection
import calendar.FilterParams
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Row
import topeventmodels.TopEventItem
import ui.statistic.navigation.SportActionsListener
import gamespage.CyberGamesPage
import kotlinx.coroutines.flow.first
import recycler.ContentItem
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieButtonState
import org.platform.app.CyberStatisticModule
import topcontent.CyberTopContent
import virtualsport.VirtualSportItem

/** The cyber top content of a page, as the top screens show it: one row per item. */
suspend fun CyberStatisticModule.topContent(page: BrariMexPage, gamesPage: CyberGamesPage, popularScreen: Boolean, tablet: Boolean): CyberTopContent {
    // Only the Live games page reads the live feed; every other games page reads the line feed.
    val feedKind = if (gamesPage == CyberGamesPage.Live) FeedKind.LIVE else FeedKind.LINE
    // The profile carries only the request's country id; the 0 is passed as it stands.
    val profile = ProfileShortInfoModel(0, requestParams.getCountryId())
    // runCatching keeps a failed fetch as a failed Result, so it reaches mapScenarioResult instead
    // of leaving this function as an exception.
    val result = runCatching {
        // first() takes the stream's first emission and stops collecting, so the content is one
        // snapshot that is not updated later.
        top.getCyberTop(page, feedKind, profile, popularScreen, coefViewPrefsRepository.getCoefViewPrefs(), emptyList()).first()
    }
    // Both a success and a failure are mapped here; the tablet flag and the betting-disabled check
    // come from the caller and the app component, and the empty view's button state is built from
    // COUNTDOWN_MS.
    return mapScenarioResult(
        result, remoteConfig, gamesPage, tablet, appComponent.isBettingDisabledUseCase(), resourceManager, gameUtilsProvider,
        emptyList(), lottieConfigurator, popularScreen, LottieButtonState(COUNTDOWN_MS)
    )
}

/**
 * The rows of a top screen of [page]: a champ row opens the champ, a game row the game, a result row
 * its discipline's results, the live games' title the live games list and the upcoming games' title
 * their calendar.
 */
fun CyberTopContent.rows(getString: (Int) -> String, listener: SportActionsListener, page: BrariMexPage): List<Row> = when (this) {
    is CyberTopContent.Empty -> listOf(Row(getString(lottieConfig.titleId)), Row(getString(lottieConfig.buttonTextId)))
    is CyberTopContent.Items -> items.flatMap { it.rows(getString, listener, page) }
}

/**
 * Titles are matched by comparing their text to the live and line resource strings, so only those
 * two titles get a tap action and every other title row has none. Sport and virtual sport rows
 * have no action, and any other item type shows its class's simple name.
 */
private fun ContentItem.rows(getString: (Int) -> String, listener: SportActionsListener, page: BrariMexPage): List<Row> = when (this) {
    is SectionTitleItem -> listOf(Row(title.uppercase(), when (title) {
        // The live title applies the champs filter with ALL_SPORTS, the page's type and true, for
        // the Main section, under SCREEN_NAME.
        getString(R.string.cyber_top_live) -> { -> listener.onChampsFilterApplied(ALL_SPORTS, page.type, true, emptyList(), BrariMexSection.Main, SCREEN_NAME) }
        // The line title opens the filter for this page, with an empty list in its FilterParams.
        getString(R.string.cyber_top_line) -> { -> listener.onFilterClick(FilterParams(page, emptyList())) }
        else -> null
    }))
    is ChampSectionItem -> champs.map { champ -> Row(champ.name) { listener.onChamp(champ) } }
    is GameItem -> listOf(Row("${event.teamOne} – ${event.teamTwo}  $startTime  (${event.champName})") { listener.onGame(event) })
    is SportItem -> listOf(Row(sport.name))
    is ResultItem -> listOf(Row(champ.name) { listener.onCyberClick(CyberScreenFragment.CYBER_SPORT_ID, champ.sportId, champ.page.type) })
    is MatchItem -> listOf(Row("${event.teamOne} – ${event.teamTwo}") { listener.onGame(event) })
    is VirtualSportItem -> listOf(Row(title))
    else -> listOf(Row(javaClass.simpleName))
}

/** Opens a cyber champ. */
fun SportActionsListener.onChamp(champ: CyberChampItem) = onChampClick(champ.sportId, champ.id, champ.name, champ.page.type)

/** Opens a cyber game: a game's screens know its discipline (the event's sportId) as its sport. */
fun SportActionsListener.onGame(event: TopEventItem) = onGameClick(event.id.toString(), event.sportId, event.sportId)

/**
 * The sport id given to the champs filter from the live title.
 */
private const val ALL_SPORTS = 0L
/**
 * The screen name given to the champs filter call.
 */
private const val SCREEN_NAME = "cyber_main"

/**
 * In milliseconds; it is used only to build the empty view's LottieButtonState.
 */
private const val COUNTDOWN_MS = 3000L
