/*
 * A sealed set of outcomes the game feed reports, so a when over it must cover each; every event
 * names the game, and fetch and error events also name the feed kind.
 */
package model

import org.melvorix.betting.core.zip.data.mappers.GameId
import org.melvorix.betting.core.zip.domain.model.FeedKind
import kotlin.time.Duration

/** What the game feed learned about a game last. */
sealed class GameEvent {
    data class FetchDetailsEvent(val gameId: GameId, val feedKind: FeedKind) : GameEvent()
    data class ErrorEvent(val gameId: GameId, val feedKind: FeedKind) : GameEvent()
    /** The game has not started; it is looked for among the live games again after [before]. */
    data class FindLiveEvent(val gameId: GameId, val before: Duration) : GameEvent()
    data class FinishedEvent(val gameId: GameId) : GameEvent()
    data class NotFoundEvent(val gameId: GameId) : GameEvent()
    data class FoundEvent(val gameId: GameId) : GameEvent()
}
