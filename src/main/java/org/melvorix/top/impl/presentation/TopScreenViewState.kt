/*
 * A screen shows one of two renderings: an error with a Lottie animation config, or a list of
 * content items.
 */
package org.melvorix.top.impl.presentation

import org.melvorix.uikit.components.lottie.LottieConfig
import recycler.ContentItem

sealed interface TopScreenViewState {

    data class Error(val lottieConfig: LottieConfig) : TopScreenViewState

    data class Content(val items: List<ContentItem>) : TopScreenViewState
}
