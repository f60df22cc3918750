/*
 * Wraps an EventGroup and its BetZip list into a BetZipGroup for one sport and group, taking name
 * and status from the event group.
 */
package betting.zip.mapper

import betgroup.BetZipGroup
import betgroup.BetZipUtils
import betmodel.BetGroupHolder
import betzip.BetZip
import eventgroup.EventGroup

fun BetGroupHolder.createBetGroup(
    eventGroup: EventGroup,
    betZips: List<BetZip>,
    sportId: Long,
    groupId: Long,
) = let {
    // A null bets list counts as size 0 for both betListSize and the visible count.
    val holderBets = bets ?: emptyList()
    BetZipGroup(
        sportId = sportId,
        groupId = groupId,
        name = eventGroup.name,
        status = eventGroup.status.toInt(),
        betListSize = holderBets.size,
        betList = betZips,
        visibleCount = BetZipUtils.visibleCount(
            betZips,
            BetZipUtils.groupType(groupId),
            holderBets.size
        )
    )
}
