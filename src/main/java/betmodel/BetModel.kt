package betmodel

import betzip.TeamModel
import org.melvorix.betting.core.zip.model.bet.KindEnumModel

/** A bet of the line as the markets and bet-constructor screens show it. */
data class BetModel(
    val id: Long,
    val betId: Long,
    val coefficient: Double,
    val groupId: Long,
    val param: Double,
    val player: String,
    val coeffType: String,
    val canBet: Boolean,
    val origCoeff: Double?,
    val paramStr: String,
    val team: TeamModel?,
    val newCoef: Double?,
    val sportId: Long?,
    val constName: String?,
    val kind: KindEnumModel?,
    val gameId: Long?,
    val leagueName: String?,
    val teamId: Long,
    val gameFinished: Boolean?,
    val subSportId: Long?,
    val isBlocked: Boolean,
    val extraGame: ExtraGameModel?,
    val centerFlag: Int?,
)

/** The extra game (e.g. a sub-game of a match) that a bet belongs to. */
data class ExtraGameModel(val id: Long, val name: String)

/** The raw bets of one group as the server lists them. */
class BetGroupHolder(val bets: List<Any>?)
