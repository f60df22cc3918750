/*
 * Finds games by fetching the items of a game id from GameRepository and then picking the matching
 * id.
 */
package gameinfo

import model.Game
import repository.GameRepository

/** The games of the games section by id, read from the game's category on the games server. */
class GameInfoRepository(private val gameRepository: GameRepository) {
    /**
     * Returns null when no fetched item has the same id.
     */
    suspend fun getGame(gameId: Long): Game? = gameRepository.fetchGameItems(gameId.toString()).firstOrNull { it.id == gameId }

    /** All the games of the game's category, the game included. */
    suspend fun getBoardGames(gameId: Long): List<Game> = gameRepository.fetchGameItems(gameId.toString())
}
