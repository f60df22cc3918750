package org.melvorix.ui_common.utils

import android.view.View

/** Calls [listener] with the view each time its layout bounds change. */
class LayoutChangeListener(private val listener: (View) -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) listener(view)
    }
}
