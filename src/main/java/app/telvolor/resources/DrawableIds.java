/*
 * Holds integer identifiers for drawable resources as public static fields, grouped by a shared
 * name prefix. The groups are numbered icons, each with a selected variant, two single entries,
 * and win-line images numbered one to nine.
 */
package app.telvolor.resources;

public final class DrawableIds {
    /**
     * The private constructor keeps the class from being instantiated, so callers read the static
     * fields directly.
     */
    private DrawableIds() {
    }

    /**
     * Values rise by one in name order, not numeric order: icon_1 is 2131231532 and icon_10 is
     * 2131231533, while icon_1_selected lands at 2131231537 because the underscore sorts after the
     * digit 1.
     */
    public static int book_of_ra_icon_1 = 2131231532;

    public static int book_of_ra_icon_10 = 2131231533;

    public static int book_of_ra_icon_10_selected = 2131231534;

    public static int book_of_ra_icon_11 = 2131231535;

    public static int book_of_ra_icon_11_selected = 2131231536;

    public static int book_of_ra_icon_1_selected = 2131231537;

    public static int book_of_ra_icon_2 = 2131231538;

    public static int book_of_ra_icon_2_selected = 2131231539;

    public static int book_of_ra_icon_3 = 2131231540;

    public static int book_of_ra_icon_3_selected = 2131231541;

    public static int book_of_ra_icon_4 = 2131231542;

    public static int book_of_ra_icon_4_selected = 2131231543;

    public static int book_of_ra_icon_5 = 2131231544;

    public static int book_of_ra_icon_5_selected = 2131231545;

    public static int book_of_ra_icon_6 = 2131231546;

    public static int book_of_ra_icon_6_selected = 2131231547;

    public static int book_of_ra_icon_7 = 2131231548;

    public static int book_of_ra_icon_7_selected = 2131231549;

    public static int book_of_ra_icon_8 = 2131231550;

    public static int book_of_ra_icon_8_selected = 2131231551;

    public static int book_of_ra_icon_9 = 2131231552;

    public static int book_of_ra_icon_9_selected = 2131231553;

    public static int book_of_ra_num = 2131231554;

    public static int book_of_ra_plt = 2131231555;

    public static int book_of_ra_win_line_1 = 2131231556;

    public static int book_of_ra_win_line_2 = 2131231557;

    public static int book_of_ra_win_line_3 = 2131231558;

    public static int book_of_ra_win_line_4 = 2131231559;

    public static int book_of_ra_win_line_5 = 2131231560;

    public static int book_of_ra_win_line_6 = 2131231561;

    public static int book_of_ra_win_line_7 = 2131231562;

    public static int book_of_ra_win_line_8 = 2131231563;

    public static int book_of_ra_win_line_9 = 2131231564;
}
