package org.melvorix.ui_common.utils

import android.view.View

fun View.updateVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
