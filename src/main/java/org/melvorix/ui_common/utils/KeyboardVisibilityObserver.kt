/*
 * Reports the soft keyboard's open state and height for an activity to a callback, by comparing
 * the screen height with the window's visible frame height. Construction reports the current state
 * once, then registers a global layout listener on the content view that reports each open or
 * closed change, and each height change while the state stays the same. Whenever the keyboard is
 * closed, the listener records the leftover gap as an offset and subtracts it from later open
 * heights. unregisterLayoutListener removes the listener.
 */
package org.melvorix.ui_common.utils

import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity

class KeyboardVisibilityObserver(
    private val activity: FragmentActivity,
    private val callback: (isKeyboardOpen: Boolean, keyboardHeight: Int) -> Unit
) {

    /**
     * Read once on first use and never refreshed, so later size changes are not seen here.
     */
    private val rootHeight by lazy { AndroidUtils.getScreenHeight(activity) }

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Starts from the state at construction, so the first layout pass reports only if the
        // state or height differs from that.
        private var wasOpen = activity.isKeyboardOpen(rootHeight, activity.getVisibleHeight())
        private var previousHeight = 0
        private var keyboardOffset = 0

        override fun onGlobalLayout() {
            @Suppress("JoinDeclarationAndAssignment")
            val visibleDisplayHeight = activity.getVisibleHeight()
            val isOpen = activity.isKeyboardOpen(rootHeight, visibleDisplayHeight)
            val subtractedHeight: Int
            if (!isOpen) {
                // Keyboard isn't visible, calculate how much space will need to be subtracted.
                keyboardOffset = rootHeight - visibleDisplayHeight
            }
            // Example: root 2400 with 2300 visible while closed sets the offset to 100; when it
            // opens with 1400 visible, 2400 - 1400 - 100 = 900 is reported.
            subtractedHeight = rootHeight - visibleDisplayHeight - keyboardOffset

            when {
                // An unchanged open state is reported only when the height changed.
                isOpen == wasOpen -> {
                    if (previousHeight == subtractedHeight) {
                        return
                    }
                    invokeCallback(isOpen, subtractedHeight)
                }
                else -> {
                    invokeCallback(isOpen, subtractedHeight)
                    wasOpen = isOpen
                }
            }
            previousHeight = subtractedHeight
        }
    }

    init {
        // The first report has no offset yet, so an already open keyboard is reported with the
        // full gap, including anything the offset would later remove.
        activity.getVisibleHeight().also { visibleDisplayHeight ->
            invokeCallback(
                isKeyboardOpen = activity.isKeyboardOpen(rootHeight, visibleDisplayHeight),
                subtractedHeight = rootHeight - visibleDisplayHeight
            )
        }
        registerLayoutListener()
    }

    /**
     * A closed keyboard is always reported with height 0, whatever gap was computed.
     */
    private fun invokeCallback(isKeyboardOpen: Boolean, subtractedHeight: Int) {
        if (isKeyboardOpen) {
            callback.invoke(true, subtractedHeight)
        } else {
            callback.invoke(false, 0)
        }
    }

    private fun registerLayoutListener() {
        activity.getContentView().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The listener is added only once, in init, so this must run before the observer is dropped,
     * or the content view's tree keeps it.
     */
    fun unregisterLayoutListener() {
        activity.getContentView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

}
