/*
 * Implements the apple fortune game repository over a remote and a local data source. Each server
 * call runs inside tokenRefresher.withToken and builds a request with the group from
 * requestParamsDataSource and a one-element gameTypes list. Each call unwraps the response with
 * extractValue, maps it to AppleFortuneGameModel, and stores that model locally before returning
 * it. getCachedGame therefore reflects the latest successful call, and clear drops it.
 */
package org.melvorix.apple_fortune.data.repositories

import com.melvorix.onexuser.domain.managers.TokenRefresher
import datasources.AppleFortuneLocalDataSource
import datasources.AppleFortuneRemoteDataSource
import domain.AppleFortuneRepository
import mappers.toAppleFortuneGameModel
import models.AppleFortuneGameModel
import requestparams.RequestParamsDataSource
import requests.CreateGameRequest
import requests.GetActiveGameRequest
import requests.GetWinRequest
import requests.MakeActionRequest

class AppleFortuneRepositoryImpl(
    private val remoteDataSource: AppleFortuneRemoteDataSource,
    private val localDataSource: AppleFortuneLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher
) : AppleFortuneRepository {

    /**
     * This reads only the local source, with no network or token use. It returns whatever the last
     * successful remote call stored.
     */
    override fun getCachedGame(): AppleFortuneGameModel {
        return localDataSource.getGame()
    }

    override suspend fun getActiveGame(gameType: Long): AppleFortuneGameModel {
        // The cache is written only after extractValue and mapping succeed. If either throws, the
        // previously cached game stays.
        return tokenRefresher.withToken { authToken ->
            remoteDataSource.getActiveGame(
                token = authToken,
                request = GetActiveGameRequest(
                    group = requestParamsDataSource.getGroup(),
                    gameTypes = listOf(gameType)
                )
            ).extractValue().toAppleFortuneGameModel().also {
                localDataSource.setGame(game = it)
            }
        }
    }


    override suspend fun makeAction(
        userId: Long,
        actionStep: Int,
        choiceColumnPosition: Int,
        gameType: Long
    ): AppleFortuneGameModel {
        // The step and chosen column are forwarded unchanged. The resulting game state replaces
        // the cached one, like the other remote calls.
        return tokenRefresher.withToken { authToken ->
            remoteDataSource.makeAction(
                token = authToken,
                request = MakeActionRequest(
                    userId = userId,
                    actionStep = actionStep,
                    choiceColumnPosition = choiceColumnPosition,
                    group = requestParamsDataSource.getGroup(),
                    gameTypes = listOf(gameType)
                )
            ).extractValue().toAppleFortuneGameModel().also {
                localDataSource.setGame(game = it)
            }
        }
    }

    override suspend fun getWin(
        userId: Long,
        actionStep: Int,
        gameType: Long
    ): AppleFortuneGameModel {
        // This is the same flow as makeAction but without a column choice. It sends only the user
        // and the step.
        return tokenRefresher.withToken { authToken ->
            remoteDataSource.getWin(
                token = authToken,
                request = GetWinRequest(
                    userId = userId,
                    actionStep = actionStep,
                    group = requestParamsDataSource.getGroup(),
                    gameTypes = listOf(gameType)
                )
            ).extractValue().toAppleFortuneGameModel().also {
                localDataSource.setGame(game = it)
            }
        }
    }

    override suspend fun createGame(
        userId: Long,
        bonusId: Long,
        walletId: Long,
        betSum: Double,
        gameType: Long
    ): AppleFortuneGameModel {
        // This is the only request that also carries the platform from requestParamsDataSource.
        // The bet, bonus and wallet ids are passed through without checks.
        return tokenRefresher.withToken { authToken ->
            remoteDataSource.createGame(
                token = authToken,
                request = CreateGameRequest(
                    userId = userId,
                    bonusId = bonusId,
                    walletId = walletId,
                    betSum = betSum,
                    platform = requestParamsDataSource.getPlatform(),
                    group = requestParamsDataSource.getGroup(),
                    gameTypes = listOf(gameType)
                )
            ).extractValue().toAppleFortuneGameModel().also {
                localDataSource.setGame(game = it)
            }
        }
    }

    override fun clear() {
        // This clears only the local cache; the server is not contacted.
        localDataSource.clear()
    }
}
