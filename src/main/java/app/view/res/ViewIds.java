/*
 * Holds int identifier constants as static fields, one field per name, read by name from
 * elsewhere.
 */
package app.view.res;

public final class ViewIds {
    /**
     * The constructor is private, so the class serves only as a holder for its static fields.
     */
    private ViewIds() {
    }

    public static int ivIcon = 2131365152;
    public static int iv_logo_pin = 2131365443;
    public static int number_keyboard_layout = 2131366098;
    public static int number_keyboard_view = 2131366099;
    public static int tvCancel = 2131368431;
    public static int tvError = 2131368626;
    public static int tv_fingerprint_title = 2131369451;
    public static int tv_password = 2131369475;
}
