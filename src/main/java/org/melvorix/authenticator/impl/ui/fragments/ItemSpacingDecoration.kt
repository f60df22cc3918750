/*
 * Adds horizontal gaps between RecyclerView items by giving every item except the first a left
 * offset.
 */
package org.melvorix.authenticator.impl.ui.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacePx] between neighbouring items. */
class ItemSpacingDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no offset, so there is no gap before the first item. A view with no
        // adapter position (-1) also gets none.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacePx
    }
}
