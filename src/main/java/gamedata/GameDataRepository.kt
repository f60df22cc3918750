/*
 * Loads a game with its bets from the line feed, keeps every loaded game by id and publishes the
 * latest one as a StateFlow. loadGame is the only writer: it stores the game under its id and
 * makes it the current state. getGame reads the store without making a request.
 */
package gamedata

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query
import zipsource.EventSource

/** A line game with its bets (events) as the line server sends it. */
data class GameZip(
    val id: Long,
    val sportId: Long,
    val champName: String,
    val teamOne: String,
    val teamTwo: String,
    val finished: Boolean,
    val events: List<EventSource> = emptyList(),
)

interface GameZipApi {
    @GET("LineFeed/GetGameZip")
    suspend fun getGameZip(@Query("gameId") gameId: Long): GameZip
}

/** The game whose screen is open: loaded from the line server and kept as its latest state. */
class GameDataRepository(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(GameZipApi::class)
    private val game = MutableStateFlow<GameZip?>(null)
    /**
     * Entries are never removed, and reloading the same id replaces its entry.
     */
    private val loaded = HashMap<Long, GameZip>()

    /**
     * Gives a read-only view that stays null until the first load.
     */
    val gameState: StateFlow<GameZip?> get() = game

    /** A game loaded before, by id. */
    fun getGame(gameId: Long): GameZip? = loaded[gameId]

    /**
     * A failed request changes neither the store nor the state, because both writes run only after
     * the answer arrives.
     */
    suspend fun loadGame(gameId: Long): GameZip = api.getGameZip(gameId).also {
        loaded[gameId] = it
        game.value = it
    }
}
