/*
 * Thin use cases over one GameDataRepository, sharing no state of their own. The trigger loads a
 * game by id. The others read the repository's gameState flow as the flow itself, as its current
 * value, or as the two team names derived from that value.
 */
package org.melvorix.core.domain.usecases.game_state

import gamedata.GameDataRepository
import gamedata.GameZip
import kotlinx.coroutines.flow.StateFlow

/** The open game's latest state as it changes; null until a game is loaded. */
class GetGameStateUseCase(private val repository: GameDataRepository) {
    operator fun invoke(): StateFlow<GameZip?> = repository.gameState
}

/** Loads a game's state from the line server, which makes it the open game. */
class GetGameStateTrigger(private val repository: GameDataRepository) {
    suspend operator fun invoke(gameId: Long): GameZip = repository.loadGame(gameId)
}

/** The open game's state now. */
class GetGameStateScenario(private val repository: GameDataRepository) {
    operator fun invoke(): GameZip? = repository.gameState.value
}

/** The sides on the open game's board: its two teams. */
class GetGameTeamsScenario(private val repository: GameDataRepository) {
    /**
     * With no game loaded the value is null, so let is skipped and orEmpty returns an empty list
     * instead of null. Otherwise the list always has two entries, teamOne then teamTwo.
     */
    operator fun invoke(): List<String> = repository.gameState.value?.let { listOf(it.teamOne, it.teamTwo) }.orEmpty()
}
