/*
 * Holds a flat table of named int ids, one public static field each, grouped by name prefix:
 * cards, dice faces, roulette, lotto barrels, sea-battle crosses and many per-game backgrounds.
 * Callers read the fields by name; nothing here loads, computes or checks a value. Values rise in
 * declaration order, which is alphabetical by name, but with gaps between groups, so neighbouring
 * fields are not always one apart. The private constructor leaves the class as a namespace only.
 */
package app.drawable;

/**
 * The fields are static but not final, so Java does not treat them as compile-time constants. They
 * cannot be used as switch case labels or annotation values, every read goes through the field,
 * and an assignment anywhere changes what each later reader sees.
 */
public final class DrawableIds {
    /**
     * The two circle ids are seven apart (2131231674 - 2131231667), so neither can be derived from
     * the other by adding one; take each by name.
     */
    public static int circle_green = 2131231667;
    public static int circle_red = 2131231674;
    /**
     * From arrow_bg to period_unselected_bg the eleven football card ids run one apart in name
     * order. For example, goal_bg is arrow_bg + 7 = 2131231885.
     */
    public static int cybergame_card_football_arrow_bg = 2131231878;
    public static int cybergame_card_football_ball_bg = 2131231879;
    public static int cybergame_card_football_cards_periods_bg = 2131231880;
    public static int cybergame_card_football_draw_bg = 2131231881;
    public static int cybergame_card_football_field_bg = 2131231882;
    public static int cybergame_card_football_field_light_bg = 2131231883;
    public static int cybergame_card_football_gate_bg = 2131231884;
    public static int cybergame_card_football_goal_bg = 2131231885;
    public static int cybergame_card_football_goal_light_bg = 2131231886;
    public static int cybergame_card_football_period_selected_bg = 2131231887;
    public static int cybergame_card_football_period_unselected_bg = 2131231888;
    /**
     * These eighteen crystal ids are contiguous (2131231895 to 2131231912), but the colour fields
     * are interleaved with backgrounds and the clock icon. Cyan is blue + 2 (2131231897), not blue
     * + 1, so a colour index cannot simply be added to blue.
     */
    public static int cybergame_crystal_blue = 2131231895;
    public static int cybergame_crystal_clock_ic = 2131231896;
    public static int cybergame_crystal_cyan = 2131231897;
    public static int cybergame_crystal_field_bg = 2131231898;
    public static int cybergame_crystal_glow = 2131231899;
    public static int cybergame_crystal_info_view_bg = 2131231900;
    public static int cybergame_crystal_item_bg = 2131231901;
    public static int cybergame_crystal_odds_bg = 2131231902;
    public static int cybergame_crystal_orange = 2131231903;
    public static int cybergame_crystal_purple = 2131231904;
    public static int cybergame_crystal_red = 2131231905;
    public static int cybergame_crystal_rule_bg = 2131231906;
    public static int cybergame_crystal_tab_bg = 2131231907;
    public static int cybergame_crystal_tab_selected = 2131231908;
    public static int cybergame_crystal_tab_unselected = 2131231909;
    public static int cybergame_crystal_view_bg = 2131231910;
    public static int cybergame_crystal_wild = 2131231911;
    public static int cybergame_crystal_yellow = 2131231912;
    /**
     * Darts and dice ids continue straight on from 2131231917, and dice_cube_bg (2131231921)
     * follows darts_second_bg with no gap.
     */
    public static int cybergame_darts_first_bg = 2131231917;
    public static int cybergame_darts_header_bg = 2131231918;
    public static int cybergame_darts_live_view_bg = 2131231919;
    public static int cybergame_darts_second_bg = 2131231920;
    public static int cybergame_dice_cube_bg = 2131231921;
    public static int cybergame_dice_poker_black_cup = 2131231922;
    public static int cybergame_dice_poker_cube_bg = 2131231923;
    /**
     * The player one and player two selected backgrounds sit at 2131231924 and 2131231925. Choose
     * them by name rather than as a base plus a player index, since nothing in the class fixes
     * that spacing.
     */
    public static int cybergame_dice_poker_cube_player_one_selected_bg = 2131231924;
    public static int cybergame_dice_poker_cube_player_two_selected_bg = 2131231925;
    public static int cybergame_dice_poker_field_bg = 2131231926;
    public static int cybergame_dice_poker_white_cup = 2131231927;
    /**
     * This is a separate id from ic_white_dice_four (2131234837), so the two fours are not
     * interchangeable.
     */
    public static int cybergame_dice_white_four = 2131231928;
    public static int cybergame_durak_background_placeholder = 2131231935;
    public static int cybergame_durak_card_gradient = 2131231936;
    public static int cybergame_durak_card_table_gradient = 2131231937;
    public static int cybergame_durak_description_background = 2131231938;
    public static int cybergame_durak_match_state_background = 2131231939;
    public static int cybergame_indian_poker_cards_bg = 2131231942;
    public static int cybergame_indian_poker_cards_win_bg = 2131231943;
    public static int cybergame_killer_joker_bg = 2131231944;
    public static int cybergame_killer_joker_winner_bg = 2131231945;
    /**
     * The six roulette ids are consecutive from 2131231959, and the selected and unselected tab
     * ids are one apart (2131231961, 2131231962).
     */
    public static int cybergame_roulette_round_value_bg = 2131231959;
    public static int cybergame_roulette_tab_bg = 2131231960;
    public static int cybergame_roulette_tab_selected = 2131231961;
    public static int cybergame_roulette_tab_unselected = 2131231962;
    public static int cybergame_roulette_value_bg = 2131231963;
    public static int cybergame_roulette_view_bg = 2131231964;
    public static int cybergame_russian_lotto_barrels_background = 2131231967;
    public static int cybergame_russian_lotto_bilet_item_bg = 2131231968;
    public static int cybergame_russian_lotto_bilet_item_selected_bg = 2131231969;
    public static int cybergame_seka_cards_bg = 2131231970;
    public static int cybergame_seka_cards_win_bg = 2131231971;
    public static int cybergame_settoemezzo_bg = 2131231972;
    public static int cybergame_settoemezzo_winner_bg = 2131231973;
    /**
     * The seventy synthetic ids from here to waves_second_bg run one apart (2131231979 to
     * 2131232048). Suffix sets differ per game: tennis has first, header and second; baseball has
     * header, item and last; mortal and ufc add first_last and second_last. Check which names a
     * game actually has before pairing them.
     */
    public static int cybergame_synthetic_assault_squad_first_bg = 2131231979;
    public static int cybergame_synthetic_assault_squad_header_bg = 2131231980;
    public static int cybergame_synthetic_assault_squad_second_bg = 2131231981;
    public static int cybergame_synthetic_background = 2131231982;
    public static int cybergame_synthetic_baseball_header_bg = 2131231983;
    public static int cybergame_synthetic_baseball_item_bg = 2131231984;
    public static int cybergame_synthetic_baseball_last_bg = 2131231985;
    public static int cybergame_synthetic_billiards_first_bg = 2131231986;
    public static int cybergame_synthetic_billiards_header_bg = 2131231987;
    public static int cybergame_synthetic_billiards_second_bg = 2131231988;
    public static int cybergame_synthetic_card_field_bg = 2131231989;
    public static int cybergame_synthetic_card_game_bg = 2131231990;
    public static int cybergame_synthetic_collisions_first_bg = 2131231991;
    public static int cybergame_synthetic_collisions_header_bg = 2131231992;
    public static int cybergame_synthetic_collisions_second_bg = 2131231993;
    public static int cybergame_synthetic_cyber_volleyball_header_bg = 2131231994;
    public static int cybergame_synthetic_cyber_volleyball_last_bg = 2131231995;
    public static int cybergame_synthetic_cyber_volleyball_second_bg = 2131231996;
    public static int cybergame_synthetic_football_first_bg = 2131231997;
    public static int cybergame_synthetic_football_header_bg = 2131231998;
    public static int cybergame_synthetic_football_second_bg = 2131231999;
    public static int cybergame_synthetic_golf_first_bg = 2131232000;
    public static int cybergame_synthetic_golf_header_bg = 2131232001;
    public static int cybergame_synthetic_golf_second_bg = 2131232002;
    public static int cybergame_synthetic_highervslowe_round_bg = 2131232003;
    public static int cybergame_synthetic_marble_football_first_bg = 2131232004;
    public static int cybergame_synthetic_marble_football_header_bg = 2131232005;
    public static int cybergame_synthetic_marble_football_last_bg = 2131232006;
    public static int cybergame_synthetic_marble_mma_header_bg = 2131232007;
    public static int cybergame_synthetic_marble_mma_second_last_bg = 2131232008;
    public static int cybergame_synthetic_marble_volleyball_header_bg = 2131232009;
    public static int cybergame_synthetic_marble_volleyball_last_bg = 2131232010;
    public static int cybergame_synthetic_marble_volleyball_second_bg = 2131232011;
    /**
     * Mortal's five ids fall in name order, so first_last (2131232013) sits between first and
     * header, not after second.
     */
    public static int cybergame_synthetic_mortal_first_bg = 2131232012;
    public static int cybergame_synthetic_mortal_first_last_bg = 2131232013;
    public static int cybergame_synthetic_mortal_header_bg = 2131232014;
    public static int cybergame_synthetic_mortal_second_bg = 2131232015;
    public static int cybergame_synthetic_mortal_second_last_bg = 2131232016;
    public static int cybergame_synthetic_pes_header_bg = 2131232017;
    public static int cybergame_synthetic_pes_second_bg = 2131232018;
    public static int cybergame_synthetic_poker_card_bg = 2131232019;
    public static int cybergame_synthetic_sega_football_header_bg = 2131232020;
    public static int cybergame_synthetic_sega_football_last_bg = 2131232021;
    public static int cybergame_synthetic_sekiro_header_bg = 2131232022;
    public static int cybergame_synthetic_sekiro_statistic_bg = 2131232023;
    public static int cybergame_synthetic_settoe_mezzo_bg = 2131232024;
    public static int cybergame_synthetic_settoemezzo_combination_bg = 2131232025;
    public static int cybergame_synthetic_settoemezzo_rule_bg = 2131232026;
    public static int cybergame_synthetic_settoemezzo_rule_header_bg = 2131232027;
    public static int cybergame_synthetic_settoemezzo_rule_value_bg = 2131232028;
    public static int cybergame_synthetic_slides_first_bg = 2131232029;
    public static int cybergame_synthetic_slides_header_bg = 2131232030;
    public static int cybergame_synthetic_slides_second_bg = 2131232031;
    public static int cybergame_synthetic_tekken_first_bg = 2131232032;
    public static int cybergame_synthetic_tekken_header_bg = 2131232033;
    public static int cybergame_synthetic_tekken_second_bg = 2131232034;
    public static int cybergame_synthetic_tennis_first_bg = 2131232035;
    public static int cybergame_synthetic_tennis_header_bg = 2131232036;
    public static int cybergame_synthetic_tennis_second_bg = 2131232037;
    public static int cybergame_synthetic_ufc_first_bg = 2131232038;
    public static int cybergame_synthetic_ufc_first_last_bg = 2131232039;
    public static int cybergame_synthetic_ufc_header_bg = 2131232040;
    public static int cybergame_synthetic_ufc_second_bg = 2131232041;
    public static int cybergame_synthetic_ufc_second_last_bg = 2131232042;
    public static int cybergame_synthetic_victory_formula_info_bg = 2131232043;
    public static int cybergame_synthetic_victory_formula_tablet_bg = 2131232044;
    public static int cybergame_synthetic_victory_formula_values_bg = 2131232045;
    public static int cybergame_synthetic_waves_first_bg = 2131232046;
    public static int cybergame_synthetic_waves_header_bg = 2131232047;
    public static int cybergame_synthetic_waves_second_bg = 2131232048;
    public static int cybergame_universal_black_40_view_bg = 2131232059;
    /**
     * The hero background, foreground and placeholder are consecutive, from 2131232714 to
     * 2131232716.
     */
    public static int hero_mortal_kombat_bg = 2131232714;
    public static int hero_mortal_kombat_fg = 2131232715;
    public static int hero_mortal_kombat_placeholder = 2131232716;
    /**
     * The black faces are declared alphabetically, so ids do not follow face value: one is
     * 2131232875, two is 2131232878 and three is 2131232877. Map a rolled value to its field by
     * name; do not add it to a base.
     */
    public static int ic_black_dice_five = 2131232873;
    public static int ic_black_dice_four = 2131232874;
    public static int ic_black_dice_one = 2131232875;
    public static int ic_black_dice_six = 2131232876;
    public static int ic_black_dice_three = 2131232877;
    public static int ic_black_dice_two = 2131232878;
    /**
     * The two power ids are one apart and are separated by large gaps from their neighbours on
     * both sides.
     */
    public static int ic_power_of_power = 2131234252;
    public static int ic_power_of_power_player_placeholder = 2131234253;
    /**
     * The barrel has plain, background and foreground ids. The first ticket part has plain, draw
     * and win forms (2131234420 to 2131234422), while the second part has only the plain id
     * 2131234423.
     */
    public static int ic_russian_lotto_barrel = 2131234417;
    public static int ic_russian_lotto_barrel_background = 2131234418;
    public static int ic_russian_lotto_barrel_foreground = 2131234419;
    public static int ic_russian_lotto_first_part_bilet = 2131234420;
    public static int ic_russian_lotto_first_part_draw_bilet = 2131234421;
    public static int ic_russian_lotto_first_part_win_bilet = 2131234422;
    public static int ic_russian_lotto_second_part_bilet = 2131234423;
    /**
     * The border background and its tablet variant come first, then the blue, red and yellow
     * crosses at 2131234438 to 2131234440.
     */
    public static int ic_sea_battle_border_background = 2131234436;
    public static int ic_sea_battle_border_tablet_background = 2131234437;
    public static int ic_sea_battle_cross_blue = 2131234438;
    public static int ic_sea_battle_cross_red = 2131234439;
    public static int ic_sea_battle_cross_yellow = 2131234440;
    /**
     * The serve indicator stands alone between the sea-battle and white-dice groups, with no
     * neighbour one apart.
     */
    public static int ic_serve_indicator = 2131234466;
    /**
     * Same name order as the black set. Each white face is its black twin plus 1963 (one:
     * 2131232875 + 1963 = 2131234838), but nothing here guarantees that distance, so pick the field by
     * name.
     */
    public static int ic_white_dice_five = 2131234836;
    public static int ic_white_dice_four = 2131234837;
    public static int ic_white_dice_one = 2131234838;
    public static int ic_white_dice_six = 2131234839;
    public static int ic_white_dice_three = 2131234840;
    public static int ic_white_dice_two = 2131234841;
    /**
     * There are nine ranks per suit, declared alphabetically (ace, eight, jack, king, nine, queen,
     * seven, six, ten), so an id offset does not follow rank order. Suits are not evenly spaced
     * either: heart ace is club ace + 19 (2131234943), because first_player_bg takes 2131234942
     * between diamonds and hearts.
     */
    public static int killer_joker_club_ace = 2131234924;
    public static int killer_joker_club_eight = 2131234925;
    public static int killer_joker_club_jack = 2131234926;
    public static int killer_joker_club_king = 2131234927;
    public static int killer_joker_club_nine = 2131234928;
    public static int killer_joker_club_queen = 2131234929;
    public static int killer_joker_club_seven = 2131234930;
    public static int killer_joker_club_six = 2131234931;
    public static int killer_joker_club_ten = 2131234932;
    public static int killer_joker_diamond_ace = 2131234933;
    public static int killer_joker_diamond_eight = 2131234934;
    public static int killer_joker_diamond_jack = 2131234935;
    public static int killer_joker_diamond_king = 2131234936;
    public static int killer_joker_diamond_nine = 2131234937;
    public static int killer_joker_diamond_queen = 2131234938;
    public static int killer_joker_diamond_seven = 2131234939;
    public static int killer_joker_diamond_six = 2131234940;
    public static int killer_joker_diamond_ten = 2131234941;
    /**
     * This background splits the card ids, taking 2131234942 after diamond_ten (2131234941) and
     * before heart_ace.
     */
    public static int killer_joker_first_player_bg = 2131234942;
    public static int killer_joker_heart_ace = 2131234943;
    public static int killer_joker_heart_eight = 2131234944;
    public static int killer_joker_heart_jack = 2131234945;
    public static int killer_joker_heart_king = 2131234946;
    public static int killer_joker_heart_nine = 2131234947;
    public static int killer_joker_heart_queen = 2131234948;
    public static int killer_joker_heart_seven = 2131234949;
    public static int killer_joker_heart_six = 2131234950;
    public static int killer_joker_heart_ten = 2131234951;
    /**
     * The joker and second-player backgrounds take 2131234952 and 2131234953 between hearts and
     * spades, so spade ace is 2131234954, which is club ace + 30.
     */
    public static int killer_joker_joker_bg = 2131234952;
    public static int killer_joker_second_player_bg = 2131234953;
    public static int killer_joker_spade_ace = 2131234954;
    public static int killer_joker_spade_eight = 2131234955;
    public static int killer_joker_spade_jack = 2131234956;
    public static int killer_joker_spade_king = 2131234957;
    public static int killer_joker_spade_nine = 2131234958;
    public static int killer_joker_spade_queen = 2131234959;
    public static int killer_joker_spade_seven = 2131234960;
    public static int killer_joker_spade_six = 2131234961;
    public static int killer_joker_spade_ten = 2131234962;
    /**
     * The roulette arrow, field, eu and us ids are not contiguous: arrow to field and field to eu
     * are each two apart, and only eu to us is one apart.
     */
    public static int roulette_arrow = 2131235408;
    public static int roulette_field = 2131235410;
    public static int rouletteeu = 2131235412;
    public static int rouletteus = 2131235413;
    /**
     * Related prefixes appear spelled as settoe_mezo, settoe_mezzo and settoemezzo. Any lookup by
     * field name must use the exact spelling written here.
     */
    public static int settoe_mezo_card_bg = 2131235592;
    public static int settoe_mezo_rule_bg = 2131235593;
    public static int settoe_mezo_rule_count_bg = 2131235594;
    /**
     * The two durak deck ids are consecutive (2131235719, 2131235720) and precede the settoe mezzo
     * backgrounds with no gap.
     */
    public static int synthetic_durak_card_deck_background = 2131235719;
    public static int synthetic_durak_count_card_deck_background = 2131235720;
    /**
     * In name order, last comes before middle. Taken by position first, middle, last, the ids are
     * 2131235721, 2131235723 and 2131235722, so the middle one is not first + 1.
     */
    public static int synthetic_settoe_mezzo_first_bg = 2131235721;
    public static int synthetic_settoe_mezzo_last_bg = 2131235722;
    public static int synthetic_settoe_mezzo_middle_bg = 2131235723;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance;
     * fields are read as, for example, DrawableIds.roulette_arrow.
     */
    private DrawableIds() {
    }
}
