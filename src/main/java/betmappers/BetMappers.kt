/*
 * Turns the line's bets into grouped, named and ordered models. BetsSorter names each bet from its
 * event, sorts the bets by event order and merges them into their groups. BetMapper then turns
 * each group into a BetZipGroup.
 */
package betmappers

import betgroup.BetZipGroup
import betgroup.BetZipUtils
import betrepository.BetSource
import betzip.BetZip
import eventgroup.EventGroup
import events.EventModel
import markets.MarketParser
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel

/** A market group with its bets, in the group's order. */
data class GroupBets(val group: EventGroup, val bets: List<BetModel>)

object BetsSorter {
    /**
     * Names each bet from its bet type (bonus types get the app's bonus label) and orders them by
     * the line's order of bet types, then by parameter. Bets of unknown types are left out.
     */
    fun sortBets(sourceBets: List<BetSource>, events: List<EventModel>, appBonusLabel: String, marketParser: MarketParser): List<BetModel> {
        // If two events share an id, the last one is kept. A bet whose betId matches no event is
        // dropped.
        val byId = events.associateBy { it.id }
        // The sort is stable, so equal keys keep the source order. For example, bets given as
        // (sort 2, param 0.5), (1, 1.5) and (1, -1.5) come out as (1, -1.5), (1, 1.5), (2, 0.5).
        return sourceBets.mapNotNull { bet ->
            byId[bet.betId]?.let { event ->
                val name = marketParser.parse(event.name, bet.param)
                event to BetModel(event.groupId, bet.betId, bet.param, bet.coef, if (event.isBonus) "$name ($appBonusLabel)" else name, bet.blocked)
            }
        }.sortedWith(compareBy({ it.first.sort }, { it.second.param })).map { it.second }
    }

    /** Puts the bets into their market groups, in the groups' order; groups without bets are left out. */
    fun mergeBets(sourceBets: List<BetModel>, groups: List<EventGroup>): List<GroupBets> =
        groups.mapNotNull { group -> sourceBets.filter { it.group == group.id }.takeIf { it.isNotEmpty() }?.let { GroupBets(group, it) } }
}

object BetMapper {
    fun toBetZipGroup(groupBets: GroupBets): BetZipGroup {
        val betZips = groupBets.bets.map { BetZip(it.betId, it.name, it.coef, it.param, it.blocked) }
        // expanded keeps its default of false, and sportId stays 0.
        return BetZipGroup(
            groupId = groupBets.group.id,
            name = groupBets.group.name,
            status = groupBets.group.status.toInt(),
            betListSize = betZips.size,
            betList = betZips,
            visibleCount = BetZipUtils.visibleCount(betZips, BetZipUtils.groupType(groupBets.group.id), betZips.size),
        )
    }
}
