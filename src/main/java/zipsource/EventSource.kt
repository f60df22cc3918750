package zipsource

/** One bet of a line event as the line server sends it (Gson DTO). */
data class EventSource(
    val betId: Long? = null,
    val coefficient: Double? = null,
    val param: Double? = null,
    val canBet: Boolean? = null,
    val origCoeff: Double? = null,
    val isCenter: Boolean? = null,
    val team: TeamSource? = null,
)

data class TeamSource(val id: Long? = null, val name: String? = null)

/** Statistic row of a line event as the line server sends it. */
data class StatisticSource(
    val statistic: String?,
    val rank: Int?,
    val homeTeamSpread: Double?,
    val awayTeamSpread: Double?,
    val matchesPlayed: Int?,
    val betOutHomeResultsPlayed: Int?,
    val betOutAwayResultsPlayed: Int?,
)
