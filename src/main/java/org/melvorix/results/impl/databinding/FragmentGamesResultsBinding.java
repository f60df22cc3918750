/*
 * Holds only the layout's root, a FrameLayout, with no child views bound.
 */
package org.melvorix.results.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_games_results, as the view-binding generator writes it. */
public final class FragmentGamesResultsBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentGamesResultsBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentGamesResultsBinding bind(View rootView) {
        // The cast throws ClassCastException if the view passed is not a FrameLayout; nothing else
        // is checked.
        return new FragmentGamesResultsBinding((FrameLayout) rootView);
    }
}
