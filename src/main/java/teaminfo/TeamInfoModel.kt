/*
 * Groups a team's name, image, category, sport ids and feed items with its partner events.
 */
package teaminfo

import sportsmodel.FeedItem
import teamevents.PartnersTeamEvent

data class TeamInfoModel(
    val partnersTeamDetailsEvent: List<PartnersTeamEvent>,
    val name: String,
    val image900x1200: String,
    val categoryName: String,
    val sportIds: List<Int>,
    val sports: List<FeedItem>
)
