/*
 * States that GameDetailsRepository.start runs: FetchGameDetails fetches once on its feed,
 * FindLive waits its delay and then fetches the live feed, and Stopped only cancels the running
 * request, keeping the last event.
 */
package org.melvorix.cyber.game.core.game_details.domain.model

import org.melvorix.betting.core.zip.data.mappers.GameId
import org.melvorix.betting.core.zip.domain.model.FeedKind
import kotlin.time.Duration

/** What the game feed does for a game: fetch its details, wait for it to go live, or nothing. */
sealed class GameRequestState {
    data class FetchGameDetails(val gameId: GameId, val feedKind: FeedKind) : GameRequestState()
    data class Stopped(val gameId: GameId, val feedKind: FeedKind) : GameRequestState()
    data class FindLive(val gameId: GameId, val before: Duration) : GameRequestState()
}
