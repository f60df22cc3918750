/*
 * Binds the item_team_statistic_menu layout. inflate builds the row without attaching it, adds it
 * to the parent by hand only when asked, then hands the root to bind. bind looks up the icon and
 * cell views by id once and keeps them in final fields, so callers reach them without further
 * lookups. The root must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package statisticbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import org.melvorix.client1.R;

/** View binding of layout item_team_statistic_menu, as the view-binding generator writes it. */
public final class ItemTeamStatisticMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final MenuCell cell;

    private ItemTeamStatisticMenuBinding(LinearLayout rootView, ImageView icon, MenuCell cell) {
        this.rootView = rootView;
        this.icon = icon;
        this.cell = cell;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTeamStatisticMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attachToParent is false, so the inflater can build the root's
        // layout params from the parent without adding the view.
        View root = inflater.inflate(R.layout.item_team_statistic_menu, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemTeamStatisticMenuBinding bind(View rootView) {
        return new ItemTeamStatisticMenuBinding((LinearLayout) rootView,
            rootView.findViewById(R.id.icon), rootView.findViewById(R.id.cell));
    }
}
