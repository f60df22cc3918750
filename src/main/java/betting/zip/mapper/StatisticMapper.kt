/*
 * Copies the seven statistic fields of a StatisticSource one-to-one into a StatisticModel, with no
 * conversion.
 */
package betting.zip.mapper

import zipmodel.StatisticModel
import zipsource.StatisticSource

fun StatisticSource.toStatisticModel() = StatisticModel(
    statistic = this.statistic,
    rank = this.rank,
    homeTeamSpread = this.homeTeamSpread,
    awayTeamSpread = this.awayTeamSpread,
    matchesPlayed = this.matchesPlayed,
    betOutHomeResultsPlayed = this.betOutHomeResultsPlayed,
    betOutAwayResultsPlayed = this.betOutAwayResultsPlayed
)
