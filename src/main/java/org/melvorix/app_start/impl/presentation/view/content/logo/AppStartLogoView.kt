/*
 * Shows the app-start logo inside a FrameLayout that inflates AppStartLogoViewBinding. The
 * container's width and height come from three tiers picked by the device's real screen width in
 * dp. setContainerLayoutParams turns those sizes into ConstraintLayout params for the parent.
 * setContent caches the current drawable id in logoRes, which is saved and restored with the view
 * state so the logo comes back after recreation.
 */
package org.melvorix.app_start.impl.presentation.view.content.logo

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import binding.AppStartLogoViewBinding
import config.ViewLayoutConfig
import constraints.applyConstraintParams
import kotlinx.parcelize.Parcelize
import org.melvorix.ui_common.utils.AndroidUtils
import org.melvorix.ui_common.utils.pxToDp
import uikit.R
import viewparams.applySizeParams

class AppStartLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AppStartLogoViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is recomputed on every read from the real screen width. For example, 400dp is neither
     * above 431 nor at most 360, so it picks size_140. 431dp falls in the middle tier and 360dp in
     * the small one.
     */
    private val containerHeight: Int
        get() {
            val screenWidth = AndroidUtils.getRealScreenWidth(context).pxToDp()
            return when {
                screenWidth > LARGE_SCREEN_WIDTH -> resources.getDimensionPixelSize(R.dimen.size_180)
                screenWidth <= SMALL_SCREEN_WIDTH -> resources.getDimensionPixelSize(R.dimen.size_108)
                else -> resources.getDimensionPixelSize(R.dimen.size_140)
            }
        }

    /**
     * This uses the same width tiers as containerHeight, so both sides always come from the same
     * bucket.
     */
    private val containerWidth: Int
        get() {
            val screenWidth = AndroidUtils.getRealScreenWidth(context).pxToDp()
            return when {
                screenWidth > LARGE_SCREEN_WIDTH -> resources.getDimensionPixelSize(R.dimen.size_360)
                screenWidth <= SMALL_SCREEN_WIDTH -> resources.getDimensionPixelSize(R.dimen.size_216)
                else -> resources.getDimensionPixelSize(R.dimen.size_280)
            }
        }

    /**
     * Zero means no logo has been set yet. The value decides whether setContent reloads and is
     * what onSaveInstanceState persists.
     */
    private var logoRes = 0

    /**
     * The config's layout width and height are not used; the size always comes from the
     * screen-width tiers. The four margin resources must resolve, since getDimensionPixelSize
     * throws for an unknown id.
     */
    fun setContainerLayoutParams(params: ViewLayoutConfig) = with(params) {
        id = viewId
        val layoutParams = ConstraintLayout.LayoutParams(containerWidth, containerHeight)
        layoutParams.applyConstraintParams(params)
        this@AppStartLogoView.applySizeParams(params)
        layoutParams.setMargins(
            resources.getDimensionPixelSize(marginStartRes),
            resources.getDimensionPixelSize(marginTopRes),
            resources.getDimensionPixelSize(marginEndRes),
            resources.getDimensionPixelSize(marginBottomRes)
        )
        setLayoutParams(layoutParams)
    }

    fun setContent(imageRes: Int) {
        // A zero id is ignored, so the current image stays. Passing the same id again skips
        // fetching the drawable.
        if (imageRes != 0 && logoRes != imageRes) {
            logoRes = imageRes
            binding.logoImage.setImageDrawable(ContextCompat.getDrawable(context, imageRes))
        }
    }

    fun setViewGravity(gravity: Int) {
        with(binding.logoImage) {
            // The cast relies on logoImage sitting directly in this FrameLayout, as the binding
            // inflates it. Reassigning the params makes the new gravity take effect.
            val layoutParams = getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.gravity = gravity
            setLayoutParams(layoutParams)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), logoRes)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.parentState)
            // Restoring goes through setContent, so a saved zero leaves whatever image is already
            // shown.
            setContent(state.logoRes)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * This wraps the parent's state plus the logo id, so both survive parceling together.
     */
    @Parcelize
    class SavedState(val parentState: Parcelable?, val logoRes: Int) : Parcelable

    companion object {
        // Screen width bounds in dp that pick the logo container size.
        private const val LARGE_SCREEN_WIDTH = 431
        private const val SMALL_SCREEN_WIDTH = 360
    }
}
