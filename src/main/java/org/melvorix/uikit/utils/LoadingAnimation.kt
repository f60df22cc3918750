/*
 * Pulses a view's alpha between 1 and 0.4 in an endless reversing loop, keeping the animator in a
 * view tag so the stop call can find and cancel it.
 */
package org.melvorix.uikit.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import org.melvorix.client1.R

/** A loading placeholder pulses while it shows. */
fun View.startLoadingAnimation() {
    // Cancels any earlier animator first, because its tag is about to be overwritten and it would
    // keep running.
    stopLoadingAnimation()
    val animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f).apply {
        duration = 700L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        start()
    }
    setTag(R.id.loading_animation, animator)
}

fun View.stopLoadingAnimation() {
    (getTag(R.id.loading_animation) as? ValueAnimator)?.cancel()
    setTag(R.id.loading_animation, null)
    // Cancelling leaves alpha wherever the pulse stopped, so full opacity is restored here.
    alpha = 1f
}
