/*
 * Gives each layout name an int id held in a public static field, so code reads an id by field
 * name with no lookup method or instance. The ids come in runs of consecutive values broken by
 * gaps of 1 to 665 missing values. Names that share a prefix, such as cyber_calendar_ or
 * main_champ_, mostly hold consecutive values. Because the fields are static, each name has one
 * value shared by every reader. Values range from 2131558669 to 2131561372.
 */
package app.resources;

/**
 * Static-only holder of layout ids, one public int per layout name. The private constructor keeps
 * it from being created. Entries are listed in name order, apart from the brarimex_ run between
 * the cybergame_ and dota_ entries, and their values rise in the listed order. Since the values
 * strictly increase, no two names share an id, and a value maps back to exactly one field.
 */
public final class LayoutIds {
    private LayoutIds() {
        // not called
    }

    /**
     * Lowest id in the class; the three cs2_ entries take 2131558669, 2131558670 and 2131558671
     * with no gap between them.
     */
    public static int cs2_tournament_group_stage_header_item = 2131558669;
    public static int cs2_tournament_group_stage_item = 2131558670;
    public static int cs2_tournament_map_statistic_item = 2131558671;
    /**
     * Four values, 2131558672 through 2131558675, are left out before this line; the 19
     * cyber_calendar_ names then take every value from 2131558676 to 2131558694.
     */
    public static int cyber_calendar_apply_button = 2131558676;
    public static int cyber_calendar_champ_info_dialog = 2131558677;
    public static int cyber_calendar_day_fragment = 2131558678;
    public static int cyber_calendar_day_item = 2131558679;
    public static int cyber_calendar_day_of_week_month_view = 2131558680;
    public static int cyber_calendar_day_of_week_view = 2131558681;
    public static int cyber_calendar_day_switcher = 2131558682;
    public static int cyber_calendar_days_of_week_fragment = 2131558683;
    public static int cyber_calendar_disciplines_dialog = 2131558684;
    public static int cyber_calendar_disciplines_item = 2131558685;
    public static int cyber_calendar_event_item_view = 2131558686;
    public static int cyber_calendar_fragment = 2131558687;
    public static int cyber_calendar_month_fragment = 2131558688;
    public static int cyber_calendar_month_picker_dialog = 2131558689;
    public static int cyber_calendar_month_picker_layout = 2131558690;
    public static int cyber_calendar_pages_fragment = 2131558691;
    public static int cyber_calendar_show_more_view = 2131558692;
    public static int cyber_calendar_week_of_month_view = 2131558693;
    public static int cyber_calendar_week_view = 2131558694;
    /**
     * Another skip: from 2131558694 on the previous line to 2131558700 here, five values are
     * left out.
     */
    public static int cyber_discipline_banner_chip_view = 2131558700;
    public static int cyber_discipline_banner_layout = 2131558701;
    public static int cyber_discipline_banner_view = 2131558702;
    /**
     * Eleven values, 2131558703 to 2131558713, are skipped after cyber_discipline_banner_view; the
     * seven cyber_shimmer_ names then run without a gap from 2131558714 to 2131558720.
     */
    public static int cyber_shimmer_champ_banner_header_item = 2131558714;
    public static int cyber_shimmer_champ_banner_live_line_item = 2131558715;
    public static int cyber_shimmer_discipline_champ_banner_item = 2131558716;
    public static int cyber_shimmer_discipline_games_item = 2131558717;
    public static int cyber_shimmer_discipline_virtual_games_item = 2131558718;
    public static int cyber_shimmer_disciplines_item = 2131558719;
    public static int cyber_shimmer_game_card_item = 2131558720;
    /**
     * Ten values, 2131558721 to 2131558730, lie between the last shimmer entry and this one, and
     * three more, 2131558732 to 2131558734, come before cyber_virtual_banner_item.
     */
    public static int cyber_tournament_prize_distribution_item = 2131558731;
    public static int cyber_virtual_banner_item = 2131558735;
    /**
     * The cybergame_ entries start right after cyber_virtual_banner_item with no gap, 2131558735
     * then 2131558736, and the first five cybergame_ names fill 2131558736 to 2131558740. The
     * cyber_ names sort before the cybergame_ ones because the underscore comes before the letter
     * g in character order.
     */
    public static int cybergame_bottom_sheet_time_filter_dialog = 2131558736;
    public static int cybergame_champs_fragment = 2131558737;
    public static int cybergame_champs_header = 2131558738;
    public static int cybergame_champs_item = 2131558739;
    public static int cybergame_champs_main_fragment = 2131558740;
    /**
     * From here the cybergame_ values thin out: 2131558760, 2131558765, 2131558772, 2131558774,
     * 2131558792 and 2131558794 follow 2131558740 with gaps of 19, 4, 6, 1, 17 and 1 missing
     * values.
     */
    public static int cybergame_fragment_content_shimmers = 2131558760;
    public static int cybergame_fragment_stock_shimmers = 2131558765;
    public static int cybergame_item_custom_time_filter_dialog = 2131558772;
    public static int cybergame_item_time_filter_dialog = 2131558774;
    public static int cybergame_optimized_recycler = 2131558792;
    public static int cybergame_rules_fragment = 2131558794;
    /**
     * This entry and the next take 2131558795 and 2131558796, directly after
     * cybergame_rules_fragment.
     */
    public static int cybergame_section_item = 2131558795;
    public static int cybergame_select_time_dialog = 2131558796;
    /**
     * Ten values, 2131558797 to 2131558806, are skipped here; the five entries from this one to
     * cybergame_view_bottom_slider fill 2131558807 to 2131558811.
     */
    public static int cybergame_team_details_achievement_item = 2131558807;
    public static int cybergame_team_details_achievemnt_info_field_item_view = 2131558808;
    public static int cybergame_team_details_popular_hero_item = 2131558809;
    public static int cybergame_team_details_popular_heroes_header_item = 2131558810;
    public static int cybergame_view_bottom_slider = 2131558811;
    /**
     * From here through brarimex_world_cup, the ids run without a skip. There are 78 entries,
     * 2131558814 to 2131558891. A new name inserted into this run would have to push every later
     * value.
     */
    public static int brarimex_dialog_player_transfers = 2131558814;
    public static int brarimex_filtered_champ_disciplines_fragment = 2131558815;
    public static int brarimex_filtered_champ_disciplines_shimmers_layout = 2131558816;
    public static int brarimex_filtered_champ_disciplines_widget_content = 2131558817;
    public static int brarimex_filtered_champ_disciplines_widget_header_content = 2131558818;
    public static int brarimex_fragment_champ_description = 2131558819;
    public static int brarimex_fragment_champ_events = 2131558820;
    public static int brarimex_fragment_champ_events_shimmers = 2131558821;
    public static int brarimex_fragment_champ_main = 2131558822;
    public static int brarimex_fragment_champ_results = 2131558823;
    public static int brarimex_fragment_champ_results_shimmers = 2131558824;
    public static int brarimex_fragment_champ_synthetic_results = 2131558825;
    public static int brarimex_fragment_content = 2131558826;
    public static int brarimex_fragment_cs_ranking_leaderboard = 2131558827;
    public static int brarimex_fragment_discipline_details = 2131558828;
    public static int brarimex_fragment_discipline_list = 2131558829;
    public static int brarimex_fragment_games_list = 2131558830;
    public static int brarimex_fragment_leaderboard = 2131558831;
    public static int brarimex_fragment_main = 2131558832;
    public static int brarimex_fragment_player_list_leaderboard = 2131558833;
    public static int brarimex_fragment_player_list_leaderboard_shimmers = 2131558834;
    public static int brarimex_fragment_players_leaderboard = 2131558835;
    public static int brarimex_fragment_players_leaderboard_shimmers = 2131558836;
    public static int brarimex_fragment_prize_leaderboard = 2131558837;
    public static int brarimex_fragment_prize_leaderboard_shimmers = 2131558838;
    public static int brarimex_fragment_stock = 2131558839;
    public static int brarimex_fragment_teams_leaderboard = 2131558840;
    public static int brarimex_fragment_teams_leaderboard_shimmers = 2131558841;
    public static int brarimex_fragment_transfer = 2131558842;
    public static int brarimex_item_available_years = 2131558843;
    public static int brarimex_item_champ_banner = 2131558844;
    public static int brarimex_item_champ_events_section_header = 2131558845;
    public static int brarimex_item_champ_result_date = 2131558846;
    public static int brarimex_item_champ_result_pair_teams = 2131558847;
    public static int brarimex_item_champ_result_simple = 2131558848;
    public static int brarimex_item_champ_result_two_teams = 2131558849;
    public static int brarimex_item_discipline_button = 2131558850;
    public static int brarimex_item_discipline_chips = 2131558851;
    public static int brarimex_item_discipline_list = 2131558852;
    public static int brarimex_item_header = 2131558853;
    public static int brarimex_item_money_ranking = 2131558854;
    public static int brarimex_item_organization = 2131558855;
    public static int brarimex_item_stock_banner = 2131558856;
    public static int brarimex_item_top_banner_list = 2131558857;
    public static int brarimex_item_top_games_list = 2131558858;
    public static int brarimex_item_transfer_dialog = 2131558859;
    public static int brarimex_item_transfer_dialog_player = 2131558860;
    public static int brarimex_item_transfer_player = 2131558861;
    public static int brarimex_item_year_leaderboard = 2131558862;
    public static int brarimex_leaderboard_champ_header_item = 2131558863;
    public static int brarimex_leaderboard_lose_points_item = 2131558864;
    public static int brarimex_leaderboard_team_result_item = 2131558865;
    public static int brarimex_stock_badge = 2131558866;
    public static int brarimex_team_details_best_hero_item_view = 2131558867;
    public static int brarimex_team_details_best_heroes_header_item_view = 2131558868;
    public static int brarimex_team_details_events_fragment = 2131558869;
    public static int brarimex_team_details_events_shimmers_layout = 2131558870;
    public static int brarimex_team_details_header_item = 2131558871;
    public static int brarimex_team_details_info_field_item_view = 2131558872;
    public static int brarimex_team_details_information_about_item = 2131558873;
    public static int brarimex_team_details_information_fragment = 2131558874;
    public static int brarimex_team_details_information_other_lineups_item = 2131558875;
    public static int brarimex_team_details_information_other_lineups_item_ds_sport_cell = 2131558876;
    public static int brarimex_team_details_information_shimmers = 2131558877;
    public static int brarimex_team_details_main_fragment = 2131558878;
    public static int brarimex_team_details_player_item_view = 2131558879;
    public static int brarimex_team_details_team_fragment = 2131558880;
    public static int brarimex_team_details_team_shimmers = 2131558881;
    public static int brarimex_team_details_transfer_item_view = 2131558882;
    public static int brarimex_team_details_widget_header_content = 2131558883;
    public static int brarimex_team_leader_board_team_result = 2131558884;
    public static int brarimex_widget_champ_content = 2131558885;
    public static int brarimex_widget_champ_header_content = 2131558886;
    public static int brarimex_widget_content = 2131558887;
    public static int brarimex_widget_header_content = 2131558888;
    public static int brarimex_widget_live_label = 2131558889;
    public static int brarimex_widget_sport_label = 2131558890;
    public static int brarimex_world_cup = 2131558891;
    /**
     * The dota_ ids start 193 above brarimex_world_cup, so no field here holds any of the 192
     * values from 2131558892 to 2131559083; the four dota_ names run from 2131559084 to
     * 2131559087.
     */
    public static int dota_tournament_group_stage_header_item = 2131559084;
    public static int dota_tournament_group_stage_item = 2131559085;
    public static int dota_tournament_hero_header_item = 2131559086;
    public static int dota_tournament_hero_item = 2131559087;
    /**
     * This single entry stands alone, with 665 values skipped before it and 586 after it, up to
     * the first lol_ id at 2131560340.
     */
    public static int header_statistic_block_item = 2131559753;
    /**
     * The six lol_ names take every value from 2131560340 to 2131560345.
     */
    public static int lol_tournament_group_stage_header_item = 2131560340;
    public static int lol_tournament_group_stage_item = 2131560341;
    public static int lol_tournament_player_header_item = 2131560342;
    public static int lol_tournament_player_item = 2131560343;
    public static int lol_tournament_popular_heroes_header_item = 2131560344;
    public static int lol_tournament_popular_heroes_item = 2131560345;
    /**
     * After a skip of ten values, 2131560346 to 2131560355, the 17 main_champ_ names fill
     * 2131560356 to 2131560372 with none missing.
     */
    public static int main_champ_banner_item = 2131560356;
    public static int main_champ_cs2_tournament_fragment = 2131560357;
    public static int main_champ_dota_tournament_fragment = 2131560358;
    public static int main_champ_events_shimmers = 2131560359;
    public static int main_champ_fragment_events = 2131560360;
    public static int main_champ_fragment_main = 2131560361;
    public static int main_champ_information_item = 2131560362;
    public static int main_champ_item_banner = 2131560363;
    public static int main_champ_player_header_item = 2131560364;
    public static int main_champ_player_item = 2131560365;
    public static int main_champ_social_media_item = 2131560366;
    public static int main_champ_tournament_header_item = 2131560367;
    public static int main_champ_tournament_shimmers = 2131560368;
    public static int main_champ_tournament_stage_item = 2131560369;
    public static int main_champ_tournament_top_team_item = 2131560370;
    public static int main_champ_tournament_top_teams = 2131560371;
    public static int main_champ_widget_content = 2131560372;
    /**
     * After main_champ_widget_content another 176 values are skipped; the eight partners_ entries
     * then run from 2131560549 to 2131560556.
     */
    public static int partners_team_additional_info_item = 2131560549;
    public static int partners_team_discipline_item = 2131560550;
    public static int partners_team_disciplines = 2131560551;
    public static int partners_team_info_item = 2131560552;
    public static int partners_team_info_shimmers = 2131560553;
    public static int partners_team_match_item = 2131560554;
    public static int partners_team_match_item_tablet = 2131560555;
    public static int partners_teams_info_fragment = 2131560556;
    /**
     * Another 242 values are skipped after partners_teams_info_fragment; this entry and
     * statistic_blocks_fragment are adjacent at 2131560799 and 2131560800.
     */
    public static int statistic_block_item = 2131560799;
    public static int statistic_blocks_fragment = 2131560800;
    /**
     * Another 203 values are skipped before this line; the four top_partners_ names fill
     * 2131561004 to 2131561007.
     */
    public static int top_partners_team_item = 2131561004;
    public static int top_partners_teams = 2131561005;
    public static int top_partners_teams_header_shimmer_item = 2131561006;
    public static int top_partners_teams_shimmer_item = 2131561007;
    /**
     * This entry stands alone between skips of 27 values before it and 259 after it.
     */
    public static int tournament_social_media_setting_cell_item = 2131561035;
    public static int view_no_hint_icon_search_view = 2131561295;
    /**
     * A skip of 69 values, 2131561296 to 2131561364, comes before the eight virtual_ names, which
     * run from 2131561365 to 2131561372.
     */
    public static int virtual_categories_list_fragment = 2131561365;
    public static int virtual_categories_list_item = 2131561366;
    public static int virtual_categories_list_item_ds_sport_cell = 2131561367;
    public static int virtual_categories_list_shimmers = 2131561368;
    public static int virtual_category_disciplines_fragment = 2131561369;
    public static int virtual_category_widget_content = 2131561370;
    public static int virtual_category_widget_header_content = 2131561371;
    /**
     * This is the highest id in the class, 2131561372, which is still below Integer.MAX_VALUE of
     * 2147483647, so every value here fits a Java int without overflow.
     */
    public static int virtual_game_category_fragment = 2131561372;


}
