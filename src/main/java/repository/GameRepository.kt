/*
 * Fetches the game items of one game id through a suspend Retrofit endpoint. GameRepositoryImpl
 * creates the API once, at construction, and forwards each call to it.
 */
package repository

import model.Game
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query

interface GameRepository {
    suspend fun fetchGameItems(gameId: String): List<Game>
}

interface GameItemsApi {
    @GET("Games/Main/GetGameItems")
    suspend fun getGameItems(@Query("gameId") gameId: String): List<Game>
}

/** The games of a game's category, from the games server. */
class GameRepositoryImpl(serviceGenerator: ServiceGenerator) : GameRepository {
    private val api = serviceGenerator.getService(GameItemsApi::class)

    override suspend fun fetchGameItems(gameId: String): List<Game> = api.getGameItems(gameId)
}
