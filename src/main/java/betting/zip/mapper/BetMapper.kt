/*
 * Converts an EventModel into a BetModel, copying most fields straight across and sending the
 * nested team and extra game through TeamMapper and GameMapper. The id comes from EventIdHelper
 * and the coefficient type from CoefficientMapper.
 */
package betting.zip.mapper

import betmodel.BetModel
import eventid.EventIdHelper
import org.melvorix.betting.core.zip.model.bet.KindEnumModel
import zipmapper.TeamMapper
import zipmapper.CoefficientMapper
import zipmapper.GameMapper
import zipmodel.EventModel

fun EventModel.toBetModel(): BetModel {
    // A null team or extra game leaves team and extraGame null, and the mapper is not called.
    val teamModel = team?.let { TeamMapper.mapTeam(it) }
    val game = extraGame?.let { GameMapper.mapGame(it) }
    val eventId = EventIdHelper.eventId(this)
    // Kind is converted with toInt before the enum lookup; a null kind leaves the model's kind null.
    val kindModel = kind?.let { KindEnumModel.fromInt(it.toInt()) }

    return BetModel(
        id = eventId,
        betId = betId,
        coefficient = coefficient,
        groupId = groupId,
        param = param,
        player = player,
        coeffType = CoefficientMapper.fromEvent(this),
        canBet = canBet,
        origCoeff = origCoeff,
        paramStr = paramStr,
        team = teamModel,
        newCoef = newCoef,
        sportId = sportId,
        constName = constName,
        kind = kindModel,
        gameId = gameId,
        leagueName = leagueName,
        teamId = teamId,
        gameFinished = gameFinished,
        subSportId = subSportId,
        isBlocked = isBlocked,
        extraGame = game,
        centerFlag = centerFlag
    )
}
