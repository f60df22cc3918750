/*
 * A snackbar content view: a `ConstraintLayout` that inflates `SnackbarViewBinding` into itself
 * and is configured through setters for icon, title, message, action button and end icon. The
 * button and end icon appear only when a nonzero resource id is given. Both content animation
 * callbacks are empty, so the content has no enter or exit animation of its own.
 */
package org.melvorix.ui_common.snackbar

import clicks.setClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.material.snackbar.ContentViewCallback

import databinding.SnackbarViewBinding

import org.melvorix.ui_common.utils.DimensionUtils
import org.melvorix.uikit.utils.debounce.Interval

class NewSnackbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ContentViewCallback {
    val viewBinding: SnackbarViewBinding =
        SnackbarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        clipToPadding = false
    }

    /**
     * A `buttonText` of 0 leaves the button untouched, so it keeps its visibility from the layout
     * and gets no listener. Clicks go through the debounced `setClickListener` with
     * `INTERVAL_500`.
     */
    fun setButton(@StringRes buttonText: Int, click: () -> Unit) {
        if (buttonText != 0) {
            viewBinding.button.isVisible = true
            viewBinding.button.text = resources.getString(buttonText)
            viewBinding.button.setClickListener(interval = Interval.INTERVAL_500) { click() }
        }
    }

    /**
     * Same rule as `setButton`: an `iconRes` of 0 changes nothing and attaches no listener.
     */
    fun setEndIcon(@DrawableRes iconRes: Int, click: () -> Unit) {
        if (iconRes != 0) {
            viewBinding.endIcon.setImageResource(iconRes)
            viewBinding.endIcon.isVisible = true
            viewBinding.endIcon.setClickListener(interval = Interval.INTERVAL_500) { click() }
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        viewBinding.icon.setImageResource(iconRes)
    }

    fun setMessage(messageText: String, maxLines: Int) {
        viewBinding.message.text = messageText
        viewBinding.message.maxLines = maxLines
    }

    /**
     * Having a title also sets the icon to 32dp square by editing its existing layout params in
     * place.
     */
    fun setTitle(title: String) {
        viewBinding.icon.layoutParams.height = DimensionUtils.dp(32)
        viewBinding.icon.layoutParams.width = DimensionUtils.dp(32)
        viewBinding.title.isVisible = true
        viewBinding.title.text = title
    }

    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}
}
