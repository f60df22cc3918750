/*
 * Thin entry points onto GameDetailsRepository, one for each call: observing its events, stopping
 * it, starting a request state and posting an event. When built on one repository instance, they
 * share its event flow and running request.
 */
package org.melvorix.cyber.game.core.game_details.domain.usecase

import kotlinx.coroutines.flow.Flow
import model.GameEvent
import org.melvorix.cyber.game.core.game_details.data.GameDetailsRepository
import org.melvorix.cyber.game.core.game_details.domain.model.GameRequestState

class GetGameLocalStreamUseCase(private val repository: GameDetailsRepository) {
    operator fun invoke(): Flow<GameEvent> = repository.observeEvents()
}

/** Stops the game's requests and forgets its last event, so the next screen starts afresh. */
class RefreshGameStateUseCase(private val repository: GameDetailsRepository) {
    operator fun invoke() = repository.stop()
}

class SetInitialGameRequestStateUseCase(private val repository: GameDetailsRepository) {
    operator fun invoke(state: GameRequestState) = repository.start(state)
}

/**
 * A posted event replaces the current one for every collector of the stream.
 */
class UpdateGameUseCase(private val repository: GameDetailsRepository) {
    operator fun invoke(event: GameEvent) = repository.update(event)
}
