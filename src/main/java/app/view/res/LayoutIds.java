/*
 * Groups two int identifier constants as static fields in a class that cannot be instantiated.
 */
package app.view.res;

public final class LayoutIds {
    private LayoutIds() {
    }

    public static int dialog_fingerprint = 2131559015;
    public static int fragment_biometry = 2131559247;
}
