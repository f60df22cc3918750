/*
 * Fetches one game's details from the cyber GameDetails endpoint and turns each reply into a
 * GameEvent held in a single state flow. start cancels the job kept in request and launches the
 * work for the new state on the IO scope. fetch posts a fetching event first, then either an error
 * event or an event chosen from the reply's status. update lets callers put their own events into
 * the same flow, and stop resets it to null.
 */
package org.melvorix.cyber.game.core.game_details.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import model.GameEvent
import network.ApiResponse
import network.ServiceGenerator
import org.melvorix.betting.core.zip.data.mappers.GameId
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.game.core.game_details.domain.model.GameRequestState
import retrofit2.http.GET
import retrofit2.http.Query
import service.ApiService
import kotlin.time.Duration.Companion.seconds

/** A game as the feed sends it: live, upcoming (starting in [startsIn] seconds), finished, or missing; a coming or live game with its [teams]. */
class GameDetailsResponse(val id: Long, val status: String, val startsIn: Long?, val teams: List<GameTeam>?)

class GameTeam(val id: Long, val name: String)

@ApiService
interface GameDetailsApi {
    @GET("cyber/v1/GameDetails")
    suspend fun getGameDetails(@Query("id") gameId: Long, @Query("live") live: Boolean): ApiResponse<GameDetailsResponse>
}

/**
 * The game feed of one game screen: runs the current request state and keeps the last event.
 * A new request state replaces the running one.
 */
class GameDetailsRepository(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(GameDetailsApi::class)
    /**
     * SupervisorJob keeps one failed job from cancelling the scope, so later start calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val events = MutableStateFlow<GameEvent?>(null)
    private var request: Job? = null

    /**
     * Null, meaning no event yet or a stopped feed, is filtered out; a new collector gets the
     * current event at once.
     */
    fun observeEvents(): Flow<GameEvent> = events.filterNotNull()

    fun update(event: GameEvent) {
        events.value = event
    }

    fun start(state: GameRequestState) {
        request?.cancel()
        request = scope.launch {
            when (state) {
                is GameRequestState.FetchGameDetails -> fetch(state.gameId, state.feedKind)
                is GameRequestState.FindLive -> {
                    // The whole delay passes before the live feed is asked; a start or stop during
                    // it cancels the wait, and no fetch follows.
                    delay(state.before)
                    fetch(state.gameId, FeedKind.LIVE)
                }
                is GameRequestState.Stopped -> Unit
            }
        }
    }

    /**
     * A reply without teams gives an empty list.
     */
    suspend fun teams(gameId: Long, live: Boolean): List<GameTeam> = api.getGameDetails(gameId, live).extractValue().teams.orEmpty()

    fun stop() {
        request?.cancel()
        events.value = null
    }

    private suspend fun fetch(gameId: GameId, feedKind: FeedKind) {
        update(GameEvent.FetchDetailsEvent(gameId, feedKind))
        // Any failure of the call ends the fetch with an ErrorEvent for the same game and feed
        // kind.
        val details = runCatching { api.getGameDetails(gameId.value, feedKind == FeedKind.LIVE).extractValue() }.getOrElse {
            update(GameEvent.ErrorEvent(gameId, feedKind))
            return
        }
        // Only the live feed turns an upcoming game into a wait: startsIn 90 gives FindLiveEvent
        // with 90 seconds, and a missing startsIn gives zero. On another feed an upcoming game
        // counts as found, and any status besides the three known ones gives NotFoundEvent.
        update(
            when (details.status) {
                "live" -> GameEvent.FoundEvent(gameId)
                "upcoming" -> if (feedKind == FeedKind.LIVE) GameEvent.FindLiveEvent(gameId, (details.startsIn ?: 0L).seconds) else GameEvent.FoundEvent(gameId)
                "finished" -> GameEvent.FinishedEvent(gameId)
                else -> GameEvent.NotFoundEvent(gameId)
            }
        )
    }
}
