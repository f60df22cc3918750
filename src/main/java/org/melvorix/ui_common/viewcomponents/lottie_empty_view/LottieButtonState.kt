package org.melvorix.ui_common.viewcomponents.lottie_empty_view

/** The empty view's button: enabled again after [countdownTime] ms. */
data class LottieButtonState(val countdownTime: Long)
