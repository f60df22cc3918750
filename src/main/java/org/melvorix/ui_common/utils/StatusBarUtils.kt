package org.melvorix.ui_common.utils

import android.content.Context
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Colours the system bars of a window. */
object StatusBarUtils {
    fun updateSystemBars(window: Window, statusBarColorResId: Int, navigationBarColorResId: Int, isLightStatusBar: Boolean, context: Context) {
        window.statusBarColor = ContextCompat.getColor(context, statusBarColorResId)
        window.navigationBarColor = ContextCompat.getColor(context, navigationBarColorResId)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar
    }
}

/** Sets the given paddings and keeps the others. */
fun View.updatePaddings(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)
