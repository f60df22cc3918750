/*
 * Fetches a game's items by passing the call straight to the repository, without filtering or
 * caching.
 */
package app.factory2

import model.Game
import repository.GameRepository

class GameService(val repository: GameRepository) {
    suspend fun fetchGameItems(gameId: String): List<Game> = repository.fetchGameItems(gameId)
}
