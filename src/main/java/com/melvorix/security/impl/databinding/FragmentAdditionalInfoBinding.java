/*
 * Gives typed access to the views of the additional-information layout. inflate builds the layout
 * and bind finds the toolbar, list and buttons by id; callers then reach them through the public
 * fields and the root through getRoot.
 */
package com.melvorix.security.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melvorix.security.impl.presentation.views.ButtonsView;
import security.R;

/** The view binding of layout fragment_additional_info. */
public final class FragmentAdditionalInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ButtonsView buttons;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private FragmentAdditionalInfoBinding(LinearLayout rootView, ButtonsView buttons, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAdditionalInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand only when asked. With
        // attachToParent true, inflate would return the parent, and bind would then cast the wrong
        // view.
        View root = inflater.inflate(R.layout.fragment_additional_info, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentAdditionalInfoBinding bind(View rootView) {
        // The cast expects the layout's root to be a LinearLayout; findViewById gives null for an
        // id the layout lacks.
        return new FragmentAdditionalInfoBinding((LinearLayout) rootView, rootView.findViewById(R.id.buttons),
            rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.toolbar));
    }
}
