/*
 * Shows the app version as a caption-styled text view in white_80, always visible, created only
 * from code. setViewLayoutParams builds ConstraintLayout params whose width and height may keep
 * the current measured size. It then applies constraints, size params and resource-based margins.
 * State saving only wraps the parent state, adding no fields of its own.
 */
package org.melvorix.app_start.impl.presentation.view.content.version

import android.content.Context
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import colors.ColorUtils
import com.google.android.material.textview.MaterialTextView
import config.ViewLayoutConfig
import constraints.applyConstraintParams
import designsystem.R as DesignSystemR
import kotlinx.parcelize.Parcelize
import org.melvorix.ui_common.utils.AndroidUtils
import uikit.R
import viewparams.applySizeParams

class AppStartVersionView(context: Context) : MaterialTextView(context) {

    private val isRtl = AndroidUtils.isRtl(context)

    init {
        visibility = View.VISIBLE
        setTextColor(ColorUtils.getColor(context, R.color.white_80))
        setTextAppearance(context, DesignSystemR.style.TextAppearance_Caption_Regular_M)
        // START in RTL and END in LTR both resolve to the right edge, so the text is right-aligned
        // in either direction.
        gravity = if (isRtl) Gravity.START else Gravity.END
    }

    fun setViewLayoutParams(params: ViewLayoutConfig) = with(params) {
        id = viewId
        // Each dimension passes through resolveWidth/resolveHeight. Those read
        // getWidth()/getHeight(), which reflect the last layout pass, so the result depends on
        // whether the view has been laid out yet.
        val layoutParams = ConstraintLayout.LayoutParams(resolveWidth(layoutWidth), resolveHeight(layoutHeight))
        layoutParams.applyConstraintParams(params)
        this@AppStartVersionView.applySizeParams(params)
        layoutParams.setMargins(
            resources.getDimensionPixelSize(marginStartRes),
            resources.getDimensionPixelSize(marginTopRes),
            resources.getDimensionPixelSize(marginEndRes),
            resources.getDimensionPixelSize(marginBottomRes)
        )
        setLayoutParams(layoutParams)
    }

    // -321 keeps the view's current size
    fun resolveWidth(width: Int) = if (width == -321) {
        getWidth()
    } else {
        width
    }

    fun resolveHeight(height: Int) = if (height == -321) {
        getHeight()
    } else {
        height
    }

    fun setContent(version: String) {
        // An empty string is ignored, so a previously shown version stays. Calling again with the
        // text already shown skips setText.
        if (version.isNotEmpty() && version != getText()) {
            setText(version)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Only the parent's state is wrapped. There is no version field here.
        return SavedState(super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Plain parent state that isn't a SavedState is still accepted and passed straight up.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.parentState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    @Parcelize
    class SavedState(val parentState: Parcelable?) : Parcelable

}
