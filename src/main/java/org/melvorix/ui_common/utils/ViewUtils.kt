package org.melvorix.ui_common.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    val view = activity?.currentFocus ?: view ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.clearFocus() {
    activity?.currentFocus?.clearFocus()
}

fun View.setMargins(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start ?: params.marginStart
    params.topMargin = top ?: params.topMargin
    params.marginEnd = end ?: params.marginEnd
    params.bottomMargin = bottom ?: params.bottomMargin
    layoutParams = params
}

/** A plain list row: its text, tappable when [enabled]. */
fun Context.textRow(text: String, enabled: Boolean = true, onClick: () -> Unit) = TextView(this).apply {
    this.text = text
    isEnabled = enabled
    setPadding(0, 24, 0, 24)
    setOnClickListener { onClick() }
}
