/*
 * Reads and toggles the user's favourite games on the server, running each call through the token
 * refresher, which hands the request its token.
 */
package app.favorites

import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.client1.features.main.data.MainServiceApi
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The server's answer to a favourite's change: whether the game was added, and then whether it is subscribed. */
class FavoriteChangeResponse(val added: Boolean, val subscribe: Boolean)

interface FavoritesApi {
    /**
     * The token travels in the Authorization header and the game id as a query parameter.
     */
    @POST("favorites/change")
    suspend fun changeFavorite(@Header("Authorization") token: String, @Query("gameId") gameId: Long): FavoriteChangeResponse
}

/** The signed-in user's favourite games as the server keeps them. */
class FavoritesRepository(serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    private val mainApi = serviceGenerator.getService(MainServiceApi::class)
    private val api = serviceGenerator.getService(FavoritesApi::class)

    /**
     * Turning the list into a set drops repeated game ids.
     */
    suspend fun favorites(): Set<Long> = tokenRefresher.withToken { mainApi.getFavorites(it) }.toSet()

    /** Adds the game to the favourites, or removes it when it is one already. */
    suspend fun changeFavorite(gameId: Long): FavoriteChangeResult {
        // The subscribe flag is only read when the game was added; on removal it is ignored.
        val response = tokenRefresher.withToken { api.changeFavorite(it, gameId) }
        return if (response.added) FavoriteChangeResult.Added(response.subscribe) else FavoriteChangeResult.Removed
    }
}
