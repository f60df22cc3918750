/*
 * Reads one team's players straight from BetConstructorRepository, picked by the TeamValue passed
 * in, with no filtering.
 */
package org.melvorix.bet_constructor.impl.games.domain.usecases

import betrepository.BetConstructorRepository
import org.melvorix.bet_constructor.impl.core.domain.models.TeamValue
import players.PlayerModel

class GetPlayersByTeamUseCase(private val repository: BetConstructorRepository) {
    fun getPlayersByTeam(teamValue: TeamValue): List<PlayerModel> = repository.getTeam(teamValue)
}
