package broadcastingevents

import gamescreenparams.GameScreenGeneralParams

/** What the game broadcasting service asks of the app. */
sealed class BroadcastingServiceEvent {
    /** The user pressed "back to game" on the broadcast. */
    class BackToGame(val gameScreenParams: GameScreenGeneralParams) : BroadcastingServiceEvent()
}
