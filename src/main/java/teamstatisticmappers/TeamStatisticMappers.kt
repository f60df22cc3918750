package teamstatisticmappers

import teamstatisticmenu.TeamStatisticMenu
import teamstatisticmenu.TeamStatisticMenuAction
import teamstatisticremote.TeamStatisticMenuItemDto
import teamstatisticremote.TeamStatisticMenuResponse
import teamstatisticremote.TeamStatisticSpecificResponse

/** Entries of a menu type that the app does not know are left out. */
fun TeamStatisticMenuResponse.toMenuActions(): List<TeamStatisticMenu> = items.orEmpty().mapNotNull { item ->
    TeamStatisticMenuAction.entries.find { it.type == item.type }?.let { TeamStatisticMenu(it, item.title.orEmpty()) }
}

/** Only the sections that the tournament has statistics for become menu entries. */
fun TeamStatisticSpecificResponse.toTeamStatisticMenuResponse(): TeamStatisticMenuResponse =
    TeamStatisticMenuResponse(sections.orEmpty().filter { it.available == true }.map { TeamStatisticMenuItemDto(it.menuType, it.name) })
