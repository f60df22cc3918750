/*
 * Keeps two int identifier constants as static fields in a class with a private constructor.
 */
package support.res.dimens;

public final class DimenIds {
    private DimenIds() {
    }

    public static int browser_actions_context_menu_max_width = 2131165300;
    public static int browser_actions_context_menu_min_padding = 2131165301;
}
