/*
 * Builds a BetModel from an EventSource, turning a null betId, coefficient, param, canBet or kind
 * into 0, 0.0 or false, and leaving values the source lacks null or empty. The team is mapped once
 * and feeds both team and teamId.
 */
package betting.zip.mapper

import betmodel.BetModel
import eventid.EventIdHelper
import org.melvorix.betting.core.zip.model.bet.KindEnumModel
import zipmapper.CoefficientMapper
import zipsource.EventSource

/**
 * Gives 1 for true and 0 otherwise; it is called only for a non-null isCenter, so a null flag
 * stays null.
 */
fun toIntFlag(isCenter: Boolean) = when (isCenter) {
    true -> 1
    else -> 0
}

fun EventSource.createBetModel(
    groupId: Long,
    kind: Int?,
    gameId: Long?,
    gameFinished: Boolean?,
    subSportId: Long?
): BetModel {
    val teamModel = this.toTeamModel()
    return BetModel(
        id = EventIdHelper.sourceEventId(this, groupId),
        betId = this.betId ?: 0L,
        coefficient = this.coefficient ?: 0.0,
        groupId = groupId,
        param = this.param ?: 0.0,
        player = "",
        coeffType = CoefficientMapper.fromSource(this),
        canBet = this.canBet ?: false,
        origCoeff = this.origCoeff,
        paramStr = "",
        team = teamModel,
        newCoef = null,
        sportId = null,
        constName = null,
        kind = KindEnumModel.fromInt(kind ?: 0),
        gameId = gameId,
        leagueName = null,
        teamId = teamModel.id,
        gameFinished = gameFinished,
        subSportId = subSportId,
        isBlocked = false,
        extraGame = null,
        centerFlag = this.isCenter?.let { toIntFlag(it) }
    )
}
