/*
 * Declares how the background video view model is obtained, through a factory that takes no
 * arguments.
 */
package di

import org.melvorix.background_video.impl.presentation.BackgroundVideoViewModel

/** The background-video service's graph. */
interface BackgroundVideoComponent {
    fun viewModel(): BackgroundVideoViewModel
}

fun interface BackgroundVideoComponentFactory {
    fun create(): BackgroundVideoComponent
}
