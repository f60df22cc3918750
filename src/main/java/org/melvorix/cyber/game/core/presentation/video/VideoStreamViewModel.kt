/*
 * Base for video view models. It combines BaseViewModel with VideoStreamContract and leaves every
 * contract member for subclasses to implement.
 */
package org.melvorix.cyber.game.core.presentation.video

import kotlinx.coroutines.flow.StateFlow
import org.melvorix.ui_common.viewmodel.core.BaseViewModel
import videoresult.LandscapeVideoResult

abstract class VideoStreamViewModel : BaseViewModel(), VideoStreamContract {

    abstract override fun handleResult(result: LandscapeVideoResult)

    abstract override fun release()

    abstract override val state: StateFlow<CyberVideoState>
}
