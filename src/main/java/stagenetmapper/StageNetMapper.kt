/*
 * Turns the server's bracket into the domain model. Missing titles and team names become "",
 * missing scores become 0, and missing rounds or games become empty lists.
 */
package stagenetmapper

import stagenetdatasource.StageNetResponse
import stagenetmodel.StageNet
import stagenetmodel.StageNetMatch
import stagenetmodel.StageNetRound

object StageNetMapper {
    /** A finished game's winner is the side with more points; an unfinished one has none yet. */
    fun map(response: StageNetResponse): StageNet = StageNet(
        response.rounds.orEmpty().map { round ->
            StageNetRound(round.title.orEmpty(), round.games.orEmpty().map { game ->
                val one = game.scoreOne ?: 0
                val two = game.scoreTwo ?: 0
                // A finished 3:1 gives winner 1 and a finished 1:2 gives 2. A draw, an unfinished
                // game, or a game with no finished flag gives 0.
                StageNetMatch(
                    game.teamOne.orEmpty(), game.teamTwo.orEmpty(), one, two,
                    if (game.finished != true || one == two) 0 else if (one > two) 1 else 2
                )
            })
        }
    )
}
