/*
 * Maps the game's response to the domain model with 0, an empty string or an empty list for each
 * null field; actionNumber and gameStatus become actionStep and gameState.
 */
package mappers

import datasources.AppleFortuneResponse
import models.AppleFortuneGameModel

fun AppleFortuneResponse.toAppleFortuneGameModel() = AppleFortuneGameModel(
    gameId = gameId ?: "",
    accountId = accountId ?: 0L,
    betSum = betSum ?: 0.0,
    actionStep = actionNumber ?: 0,
    gameState = gameStatus ?: 0,
    coefficients = coefficients.orEmpty(),
    openedColumns = openedColumns.orEmpty(),
    winSum = winSum ?: 0.0,
    newBalance = newBalance ?: 0.0,
)
