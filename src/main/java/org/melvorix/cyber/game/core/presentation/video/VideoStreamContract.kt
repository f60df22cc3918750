/*
 * Contract for video view models: the observable player state plus handlers for placeholder taps,
 * fullscreen results and release.
 */
package org.melvorix.cyber.game.core.presentation.video

import kotlinx.coroutines.flow.StateFlow
import videoresult.LandscapeVideoResult

interface VideoStreamContract {

    val state: StateFlow<CyberVideoState>

    fun onPlaceholderPlayClick()

    fun handleResult(result: LandscapeVideoResult)
    fun release()
}
