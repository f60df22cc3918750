package org.melvorix.uikit.components.lottie

import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/** What an empty or error view shows: the animation, its title and its button. */
data class LottieConfig(val lottieSet: LottieSet, val titleId: Int, val buttonTextId: Int, val countdownTime: Long)
