package betting.zip.mapper

import betmodel.BetModel2
import eventid.EventIdHelper
import org.melvorix.betting.core.zip.model.bet.KindEnumModel
import zipmapper.BetTypeMapper
import zipmapper.CoefficientMapper
import zipmapper.GameMapper
import zipmodel.EventModel

fun EventModel.toBetModel(): BetModel2 {
    // Null source parts stay null in the model rather than getting defaults, unlike
    // createBetModel.
    val betType = team?.let { BetTypeMapper.mapTeam(it) }
    val game = extraGame?.let { GameMapper.mapGame(it) }
    val eventId = EventIdHelper.eventId(this)
    // Kind is converted with toInt before the enum lookup; a null kind leaves gameType null.
    val gameType = kind?.let { KindEnumModel.fromInt(it.toInt()) }

    return BetModel2(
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
        team = betType,
        newCoef = newCoef,
        sportId = sportId,
        constName = constName,
        kind = gameType,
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
