package org.melvorix.cyber.game.core.presentation.video

import kotlinx.coroutines.flow.StateFlow
import org.melvorix.ui_common.viewmodel.core.BaseViewModel
import videoresult.LandscapeVideoResult

/**
 * Subclasses supply the CyberVideoState that VideoStream renders.
 */
abstract class VideoStreamViewModel : BaseViewModel() {

    abstract fun handleResult(result: LandscapeVideoResult)

    abstract fun release()

    abstract val state: StateFlow<CyberVideoState>
}
