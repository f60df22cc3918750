/*
 * Holds the cyber top screen's loaded sources and decides from them whether to show the error and
 * whether to skip the virtual sport tile. Each source is a nullable Result, where null means it
 * was not asked for. games picks the live or line games for a games page. The tile is skipped when
 * those games were not asked, failed or came back empty.
 */
package org.melvorix.cyber.section.impl.top.domain

import brarimex.CyberChampItem
import gamespage.CyberGamesPage
import topcontent.TopContentItem
import topeventmodels.TopEventItem

/** A group of events of the top screen (a league), with its logo. */
data class EventGroup(val id: Long, val name: String, val image: String)

/**
 * What the cyber top screen loaded, source by source; a source that was not asked for is null,
 * one that failed holds its failure.
 */
class CyberTopDomain(
    private val champs: Result<List<CyberChampItem>>? = null,
    private val feeds: Result<List<TopContentItem>>? = null,
    private val liveGames: Result<List<TopEventItem>>? = null,
    private val lineGames: Result<List<TopEventItem>>? = null,
    private val subChamps: Result<List<CyberChampItem>>? = null,
    private val matches: Result<List<TopEventItem>>? = null,
    private val eventGroups: Result<List<EventGroup>>? = null,
) {
    fun champs() = champs
    fun feeds() = feeds
    fun liveGames() = liveGames
    fun lineGames() = lineGames
    fun subChamps() = subChamps
    fun matches() = matches
    fun eventGroups() = eventGroups

    /**
     * The Live page uses liveGames and every other page uses lineGames.
     */
    internal fun games(page: CyberGamesPage) = if (page == CyberGamesPage.Live) liveGames else lineGames
}

/** The page's own games failed to load and nothing else loaded either. */
fun shouldShowError(domain: CyberTopDomain, page: CyberGamesPage): Boolean {
    // listOfNotNull drops the sources that were not asked for; eventGroups are not in the list, so
    // event groups never prevent the error.
    val sources = listOfNotNull(domain.champs(), domain.feeds(), domain.liveGames(), domain.lineGames(), domain.subChamps(), domain.matches())
    // The error shows only when the page's games were asked and failed and no source has a
    // non-empty success. For example, failed games with champs loaded as an empty list show it,
    // while champs with one item do not.
    return domain.games(page)?.isFailure == true && sources.none { it.getOrNull()?.isNotEmpty() == true }
}

/** The virtual sport tile needs games of the page around it. */
fun shouldSkipVirtualSport(domain: CyberTopDomain, page: CyberGamesPage): Boolean =
    domain.games(page)?.getOrNull().isNullOrEmpty()
