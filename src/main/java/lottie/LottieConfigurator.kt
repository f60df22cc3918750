/*
 * Packs an animation set, a title and a button string resource, and a countdown time into one
 * LottieConfig, each value unchanged.
 */
package lottie

import androidx.annotation.StringRes
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig

/** Builds the content of an empty or error screen: an animation, a text and a button. */
class LottieConfigurator {
    fun create(
        lottieSet: LottieSet,
        @StringRes titleId: Int,
        @StringRes buttonTextId: Int,
        countdownTime: Long,
    ): LottieConfig = LottieConfig(lottieSet, titleId, buttonTextId, countdownTime)
}
