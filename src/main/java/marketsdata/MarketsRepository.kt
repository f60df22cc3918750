/*
 * Builds a game's market groups from the bet types and type groups the two repositories give, and
 * separately keeps in memory which groups each game has collapsed. getMarkets keeps only groups
 * holding at least one of the game's bets, in the order the group repository returns them.
 */
package marketsdata

import betgroup.BetZipGroup
import betmodel.BetGroupHolder
import betting.zip.mapper.createBetGroup
import betting.zip.mapper.createBetModel
import betzip.BetZip
import events.EventGroupRepository
import events.EventRepository
import gamedata.GameZip
import markets.MarketParser

/** A game's markets: its bets put into the line's market groups, in the groups' order, each bet named from its bet type. */
class MarketsRepository(
    private val eventRepository: EventRepository,
    private val eventGroupRepository: EventGroupRepository,
    private val marketParser: MarketParser,
) {
    suspend fun getMarkets(game: GameZip): List<BetZipGroup> {
        // Bet types by id; a bet whose type is unknown matches no group and is left out.
        val types = eventRepository.getEvents().associateBy { it.id }
        return eventGroupRepository.getEventGroups().mapNotNull { group ->
            val sources = game.events.filter { types[it.betId]?.groupId == group.id }.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            val betZips = sources.map { it.createBetModel(group.id, null, game.id, game.finished, null) }.map { bet ->
                BetZip(bet.betId, marketParser.parse(types.getValue(bet.betId).name, bet.param), bet.coefficient, bet.param, !bet.canBet)
            }
            BetGroupHolder(sources).createBetGroup(group, betZips, game.sportId, group.id)
        }
    }
}

/** Which markets of a game are collapsed; a market shows its bets until it is collapsed. */
class ExpandedMarketsRepository {
    private val collapsed = HashMap<Long, MutableSet<Long>>()

    /**
     * A game never toggled has no entry and so shows every group.
     */
    fun isExpanded(gameId: Long, groupId: Long): Boolean = groupId !in collapsed[gameId].orEmpty()

    fun toggle(gameId: Long, groupId: Long) {
        val groups = collapsed.getOrPut(gameId) { HashSet() }
        // remove returns false when the group was shown, so a single call flips the state either
        // way.
        if (!groups.remove(groupId)) groups += groupId
    }
}
