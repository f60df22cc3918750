package zipmodel

import betmodel.ExtraGameModel
import zipsource.TeamSource

/** A bet of an event as the app keeps it before it becomes a BetModel. */
data class EventModel(
    val betId: Long,
    val coefficient: Double,
    val groupId: Long,
    val param: Double,
    val player: String,
    val canBet: Boolean,
    val origCoeff: Double?,
    val paramStr: String,
    val newCoef: Double?,
    val sportId: Long?,
    val constName: String?,
    val gameId: Long?,
    val leagueName: String?,
    val teamId: Long,
    val gameFinished: Boolean?,
    val subSportId: Long?,
    val isBlocked: Boolean,
    val centerFlag: Int?,
    val kind: Long? = null,
    val team: TeamSource? = null,
    val extraGame: ExtraGameModel? = null,
)

data class StatisticModel(
    val statistic: String?,
    val rank: Int?,
    val homeTeamSpread: Double?,
    val awayTeamSpread: Double?,
    val matchesPlayed: Int?,
    val betOutHomeResultsPlayed: Int?,
    val betOutAwayResultsPlayed: Int?,
)
