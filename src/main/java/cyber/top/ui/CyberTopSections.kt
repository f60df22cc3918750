/*
 * Builds the rows that the cyber top screen shows, as one flat list of content items. Each section
 * is a SectionTitleItem, followed by one item per entry, in input order. createFeedSection and
 * createGameSection return new collections, and the caller joins them. addResultSection and
 * addMatchSection append to a list that the caller owns, and add nothing, not even the title, when
 * their input is empty. Start times are formatted in the device's default locale and time zone.
 */
package cyber.top.ui

import brarimex.CyberChampItem
import feed.FeedSource
import gamespage.CyberGamesPage
import gameutils.GameUtilsProvider
import recycler.ContentItem
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.top.domain.EventGroup
import remoteconfig.RemoteConfig
import resources.ResourceManager
import specialevents.SpecialEvent
import topcontent.TopContentItem
import topeventmodels.TopEventItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A start time in seconds as "dd.MM HH:mm". */
fun formatStartTime(timeStartSeconds: Long): String =
    SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(Date(timeStartSeconds * 1000))

/** The top screen's sections: a title row, then the section's own items. */
data class SectionTitleItem(val title: String) : ContentItem

data class ChampSectionItem(val champs: List<CyberChampItem>, val bannerStyle: String, val hasTitle: Boolean) : ContentItem

/**
 * live is true only for rows built while the Live page is shown.
 */
data class SportItem(val sport: TopContentItem, val live: Boolean) : ContentItem

/**
 * startTime is already formatted, and specialEvent is null when no special event title equals the
 * championship name.
 */
data class GameItem(
    val event: TopEventItem,
    val startTime: String,
    val feedSource: FeedSource,
    val bettingDisabled: Boolean,
    val specialEvent: SpecialEvent?
) : ContentItem

data class ResultItem(val champ: CyberChampItem) : ContentItem

/**
 * showGroupImage and wide are taken from addMatchSection's eventGroupsImageEnable and tablet
 * flags.
 */
data class MatchItem(val event: TopEventItem, val group: EventGroup?, val showGroupImage: Boolean, val wide: Boolean) : ContentItem

fun createChampSection(items: List<CyberChampItem>, bannerStyle: String, hasTitle: Boolean): ContentItem =
    ChampSectionItem(items, bannerStyle, hasTitle)

/**
 * An empty list still gives the title row on its own.
 */
fun createFeedSection(items: List<TopContentItem>, resourceManager: ResourceManager, brariMexPage: CyberGamesPage): Collection<ContentItem> =
    listOf(SectionTitleItem(resourceManager.getString(R.string.cyber_top_sports))) +
        items.map { SportItem(it, brariMexPage == CyberGamesPage.Live) }

/** The games of a feed: the game utils and the config are handed on with the section, not used here. */
@Suppress("UNUSED_PARAMETER")
fun createGameSection(
    items: List<TopEventItem>,
    gameUtilsProvider: GameUtilsProvider,
    resourceManager: ResourceManager,
    brariMexPage: CyberGamesPage,
    bettingDisabled: Boolean,
    remoteConfig: RemoteConfig,
    feedSource: FeedSource,
    specialEventList: List<SpecialEvent>,
): Collection<ContentItem> {
    // Only the live feed gets the live title, and every other feed source gets the line title.
    val title = if (feedSource == FeedSource.CYBER_TOP_LIVE) R.string.cyber_top_live else R.string.cyber_top_line
    // Seconds become milliseconds before formatting, so timeStart 90 in a UTC zone shows "01.01
    // 00:01". The special event is the first one whose title equals the championship name.
    return listOf(SectionTitleItem(resourceManager.getString(title))) + items.map { event ->
        GameItem(
            event = event,
            startTime = formatStartTime(event.timeStart),
            feedSource = feedSource,
            bettingDisabled = bettingDisabled,
            specialEvent = specialEventList.find { it.title == event.champName }
        )
    }
}

fun addResultSection(target: MutableList<ContentItem>, subChamps: List<CyberChampItem>, resourceManager: ResourceManager) {
    // Without sub-championships the section is left out entirely.
    if (subChamps.isEmpty()) return
    target.add(SectionTitleItem(resourceManager.getString(R.string.cyber_top_results)))
    subChamps.mapTo(target) { ResultItem(it) }
}

/** Matches, each with its league; grouped by league when [eventGroupByTopLeague]. */
fun addMatchSection(
    target: MutableList<ContentItem>,
    items: List<TopEventItem>,
    eventGroups: List<EventGroup>,
    eventGroupByTopLeague: Boolean,
    tablet: Boolean,
    resourceManager: ResourceManager,
    eventGroupsImageEnable: Boolean,
) {
    if (items.isEmpty()) return
    target.add(SectionTitleItem(resourceManager.getString(R.string.cyber_top_matches)))
    // Events are sorted by the position of their league in eventGroups, and an unknown league
    // gives -1 and so comes first. The sort is stable, so with groups [A, B] and events from B, X,
    // A the order becomes X, A, B, and events of the same league keep their order.
    val ordered = if (eventGroupByTopLeague) items.sortedBy { event -> eventGroups.indexOfFirst { it.name == event.champName } } else items
    // A league missing from eventGroups gives a null group, and the tablet flag becomes the item's
    // wide flag.
    ordered.mapTo(target) { event -> MatchItem(event, eventGroups.find { it.name == event.champName }, eventGroupsImageEnable, tablet) }
}
