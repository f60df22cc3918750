/*
 * Maps the server's numeric menu types to known actions with icons. A menu entry pairs such an
 * action with the server's title.
 */
package teamstatisticmenu

import org.melvorix.client1.R

/** What a team-statistic menu entry opens, by the server's menu type, with its icon. */
enum class TeamStatisticMenuAction(val type: Int, val icon: Int) {
    /**
     * These type numbers must match the server's. The mapper looks up actions with find, so a type
     * listed here nowhere has no action, and a repeated number would go to the first entry.
     */
    LAST_GAMES(1, R.drawable.ic_team_statistic_games),
    STAGE_TABLE(2, R.drawable.ic_team_statistic_table),
    PLAYERS(3, R.drawable.ic_team_statistic_players),
    TRANSFERS(4, R.drawable.ic_team_statistic_transfers),
    RATING(5, R.drawable.ic_team_statistic_rating),
}

/** A team-statistic menu entry: the action and the server's title for it. */
data class TeamStatisticMenu(val action: TeamStatisticMenuAction, val title: String)
