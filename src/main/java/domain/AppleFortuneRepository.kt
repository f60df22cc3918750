/*
 * Declares the Apple Fortune game operations: reading the cached game without suspending, server
 * calls that each return the updated game model, and clear.
 */
package domain

import models.AppleFortuneGameModel

interface AppleFortuneRepository {
    fun getCachedGame(): AppleFortuneGameModel

    suspend fun getActiveGame(gameType: Long): AppleFortuneGameModel

    suspend fun makeAction(userId: Long, actionStep: Int, choiceColumnPosition: Int, gameType: Long): AppleFortuneGameModel

    suspend fun getWin(userId: Long, actionStep: Int, gameType: Long): AppleFortuneGameModel

    suspend fun createGame(userId: Long, bonusId: Long, walletId: Long, betSum: Double, gameType: Long): AppleFortuneGameModel

    fun clear()
}
