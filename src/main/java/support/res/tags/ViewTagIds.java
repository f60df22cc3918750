/*
 * Holds a single int identifier constant in a class that cannot be instantiated.
 */
package support.res.tags;

public final class ViewTagIds {
    private ViewTagIds() {
    }

    public static int view_tree_lifecycle_owner = 2131370066;
}
