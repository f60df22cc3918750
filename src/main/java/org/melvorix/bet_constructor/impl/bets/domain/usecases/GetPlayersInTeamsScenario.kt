/*
 * Returns the player list from GetPlayersUseCase unchanged, adding no filtering or ordering.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import players.PlayerModel

/** The players of both teams of the bet constructor. */
class GetPlayersInTeamsScenario(private val getPlayersUseCase: GetPlayersUseCase) {
    operator fun invoke(): List<PlayerModel> = getPlayersUseCase.getPlayers()
}
