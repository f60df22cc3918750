/*
 * Integer layout resource identifiers in mutable static fields; not instantiable.
 */
package app.resids;

public final class LayoutIds {
    public static int bonus_item_new = 2131558538;
    public static int fragment_bonuses = 2131559251;

    private LayoutIds() {
    }
}
