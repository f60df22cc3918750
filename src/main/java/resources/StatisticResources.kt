package resources

import org.melvorix.client1.R

object StringResources {
    val player_number_header = R.string.player_number_header
    val team = R.string.team
    val stage_table_title_count_games = R.string.stage_table_title_count_games
    val stage_table_status_win = R.string.stage_table_status_win
    val stage_table_status_draw = R.string.stage_table_status_draw
    val stage_table_status_lose = R.string.stage_table_status_lose
    val stage_table_title_count_goals_scored = R.string.stage_table_title_count_goals_scored
    val stage_table_title_count_goals_missed = R.string.stage_table_title_count_goals_missed
    val stage_table_title_count_goals_difference = R.string.stage_table_title_count_goals_difference
    val stage_table_title_count_points = R.string.stage_table_title_count_points
    val stage_table_title_team_shape = R.string.stage_table_title_team_shape
}

object DimensionResources {
    val space_4 = R.dimen.space_4
    val space_8 = R.dimen.space_8
    val space_16 = R.dimen.space_16
    val space_48 = R.dimen.space_48
    val size_68 = R.dimen.size_68
    val size_144 = R.dimen.size_144
}

object Dimens {
    val corner_radius_16 = R.dimen.corner_radius_16
}
