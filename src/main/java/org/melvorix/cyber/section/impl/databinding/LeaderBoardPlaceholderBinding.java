/*
 * Binds the leader_board_placeholder layout, whose root is a LinearLayout; it keeps only that
 * root.
 */
package org.melvorix.cyber.section.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout leader_board_placeholder, as the view-binding generator writes it. */
public final class LeaderBoardPlaceholderBinding implements ViewBinding {
    private final LinearLayout rootView;

    private LeaderBoardPlaceholderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LeaderBoardPlaceholderBinding bind(View rootView) {
        // The view is cast without a check, so a root of any other type makes bind throw a
        // ClassCastException.
        return new LeaderBoardPlaceholderBinding((LinearLayout) rootView);
    }
}
