package org.melvorix.uikit.components.lottie

import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/** What an empty-state view shows; [countdownTime] is how long its button stays disabled. */
data class LottieConfig(
    val lottieSet: LottieSet,
    val titleId: Int,
    val buttonTextId: Int,
    val countdownTime: Long,
)
