/*
 * Holds integer identifiers for three layout resources as public static fields.
 */
package app.telvolor.resources;

public final class LayoutIds {
    private LayoutIds() {
    }

    public static int book_of_ra_game_view = 2131558542;

    public static int book_of_ra_lines_view = 2131558543;

    public static int fragment_book_of_ra = 2131559252;
}
