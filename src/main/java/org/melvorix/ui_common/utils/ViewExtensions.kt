/*
 * Extension helpers used to detect the keyboard: they look up an activity's content view, measure
 * its visible window height, and treat a gap of more than 50 dp as an open keyboard.
 */
package org.melvorix.ui_common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import math.MathUtils

fun Context.dpToPixels(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
)

/**
 * The !! throws if the activity has no view with the content id.
 */
fun Activity.getContentView(): View = findViewById<View>(android.R.id.content)!!

/**
 * The gap must strictly exceed 50 dp converted to pixels, about 137 px at density 2.75.
 */
fun Activity.isKeyboardOpen(rootHeight: Int, visibleBoundsHeight: Int): Boolean =
    rootHeight - visibleBoundsHeight > MathUtils.roundToInt(dpToPixels(50.0f))

/**
 * The visible display frame leaves out the area covered by the keyboard, so its height shrinks
 * while the keyboard is open.
 */
fun Activity.getVisibleHeight(): Int = getContentView().let {
    val rect = Rect()
    it.getWindowVisibleDisplayFrame(rect)
    rect.height()
}
