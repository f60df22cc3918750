/*
 * Holds six menu ids as public static ints, listed in name order with values rising from
 * 2131689486 to 2131689557, so no two share a value.
 */
package app.resources;

public final class MenuIds {
    private MenuIds() {
        // not called
    }

    public static int cyber_calendar_menu = 2131689486;
    public static int cyber_games_menu = 2131689488;
    public static int cyber_transfer_menu = 2131689489;
    public static int statistic_blocks_menu = 2131689548;
    public static int toolbar_filter_menu = 2131689552;
    public static int virtual_category_list_menu = 2131689557;


}
