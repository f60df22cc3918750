/*
 * Builds one list of players from both teams by asking the per-team use case once for each team.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import org.melvorix.bet_constructor.impl.core.domain.models.TeamValue
import org.melvorix.bet_constructor.impl.games.domain.usecases.GetPlayersByTeamUseCase
import players.PlayerModel

class GetPlayersUseCase(
    private val getPlayersByTeamUseCase: GetPlayersByTeamUseCase
) {

    fun getPlayers(): List<PlayerModel> {
        // First-team players come before second-team players because plus joins the lists in that
        // order and keeps any duplicates.
        return getPlayersByTeamUseCase.getPlayersByTeam(teamValue = TeamValue.FIRST) + getPlayersByTeamUseCase.getPlayersByTeam(
            teamValue = TeamValue.SECOND
        )
    }

}
