/*
 * Binds the leader_board_players layout. It holds the root LinearLayout, the region chip group,
 * the placeholder's own binding and the content frame. inflate creates the view and then hands it
 * to bind, which finds each child by its id under the root.
 */
package org.melvorix.cyber.section.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import org.melvorix.client1.R;
import org.melvorix.uikit.components.chips.ChipGroup;

/** View binding of layout leader_board_players, as the view-binding generator writes it. */
public final class LeaderBoardPlayersBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChipGroup regionChipGroup;
    public final LeaderBoardPlaceholderBinding placeholder;
    public final FrameLayout content;

    private LeaderBoardPlayersBinding(LinearLayout rootView, ChipGroup regionChipGroup, LeaderBoardPlaceholderBinding placeholder, FrameLayout content) {
        this.rootView = rootView;
        this.regionChipGroup = regionChipGroup;
        this.placeholder = placeholder;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LeaderBoardPlayersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent set to false, so the layout's own root is returned rather
        // than the parent; it is attached on the next line only when asked.
        View root = inflater.inflate(R.layout.leader_board_players, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LeaderBoardPlayersBinding bind(View rootView) {
        // The placeholder's view is wrapped in its own binding; the other children are stored as
        // found.
        return new LeaderBoardPlayersBinding((LinearLayout) rootView, rootView.findViewById(R.id.regionChipGroup),
            LeaderBoardPlaceholderBinding.bind(rootView.findViewById(R.id.placeholder)), rootView.findViewById(R.id.content));
    }
}
