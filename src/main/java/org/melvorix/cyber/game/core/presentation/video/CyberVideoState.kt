/*
 * Player states the video composable switches on: enabled carries broadcast parameters, disabled
 * shows a play placeholder, and none removes the player.
 */
package org.melvorix.cyber.game.core.presentation.video

import broadcastparams.GameBroadcastingParams

sealed interface CyberVideoState {

    data class EnabledState(val gameBroadcastingParams: GameBroadcastingParams) : CyberVideoState
    data object DisabledState : CyberVideoState
    data object NoneState : CyberVideoState
}
