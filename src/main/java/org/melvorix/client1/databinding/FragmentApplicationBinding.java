/*
 * Typed references into the fragment_application layout: bind looks up its container and tab bar
 * under a root view and keeps them for callers.
 */
package org.melvorix.client1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import org.melvorix.client1.R;
import org.melvorix.uikit.components.tabbar.TabBar;

public final class FragmentApplicationBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout fragmentContainer;
    @NonNull public final TabBar tabBarMain;

    /**
     * Private, so instances come only from bind.
     */
    private FragmentApplicationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull TabBar tabBarMain) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tabBarMain = tabBarMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplicationBinding bind(@NonNull View rootView) {
        FrameLayout fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        TabBar tabBarMain = rootView.findViewById(R.id.tabBarMain);
        // Both views are required; a layout without either fails here with a NullPointerException
        // naming the layout.
        if (fragmentContainer == null || tabBarMain == null) {
            throw new NullPointerException("Missing required view in fragment_application");
        }
        // The cast fails with a ClassCastException unless the root is a FrameLayout.
        return new FragmentApplicationBinding((FrameLayout) rootView, fragmentContainer, tabBarMain);
    }
}
