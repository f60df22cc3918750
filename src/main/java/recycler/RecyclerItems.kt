/*
 * Gives list items their layout resource and sets a RecyclerView's top padding from one of two
 * dimension resources, chosen by whether the filter row shows.
 */
package recycler

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** A list item that names the layout it is shown with. */
abstract class LayoutItem {
    abstract fun getLayoutResId(): Int
}

object RecyclerPaddings {
    /** The list's top padding: [withFilters] when the filter row above it shows, else [withoutFilters]. */
    fun applyPadding(view: RecyclerView, showFilter: Boolean, @DimenRes withoutFilters: Int, @DimenRes withFilters: Int) {
        val top = view.resources.getDimensionPixelSize(if (showFilter) withFilters else withoutFilters)
        // Only the top changes; the other three sides keep the view's current padding.
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
