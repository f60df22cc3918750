package org.platform.app

import com.melvorix.onexuser.domain.balance.BalanceInteractor
import com.melvorix.onexuser.domain.managers.TokenRefresher
import datasources.AppleFortuneLocalDataSource
import datasources.AppleFortuneRemoteDataSource
import domain.AppleFortuneRepository
import duel.api.DuelBuildApi
import duel.api.DuelPlayersApi
import games.moreless.api.MoreLessApi
import network.ServiceGenerator
import org.melvorix.apple_fortune.data.repositories.AppleFortuneRepositoryImpl
import org.melvorix.core.domain.usecases.balance.GetActiveBalanceUseCase
import org.melvorix.core.domain.usecases.bet.GameBetState
import org.melvorix.core.domain.usecases.bet.GetBetSumUseCase
import org.melvorix.core.domain.usecases.bonus.GetBonusUseCase
import requestparams.RequestParamsDataSource
import scratchcard.ScratchCardGameUseCase
import scratchcard.ScratchCardPlayUseCase
import scratchcard.ScratchCardResetUseCase
import scratchcard.ScratchCardSaveResultUseCase
import scratchcarddata.ScratchCardRepository
import scratchcarddata.ScratchCardRepositoryImpl

/** Area D's part of the DI root: betting, the bet constructor and the mini-games. */
class BettingGamesModule(val serviceGenerator: ServiceGenerator, val tokenRefresher: TokenRefresher) {
    val balanceInteractor by lazy { BalanceInteractor(serviceGenerator, tokenRefresher) }
    val gameBetState = GameBetState()
    val getActiveBalanceUseCase by lazy { GetActiveBalanceUseCase(balanceInteractor) }
    private val requestParamsDataSource = RequestParamsDataSource()

    val scratchCardRepository: ScratchCardRepository by lazy { ScratchCardRepositoryImpl(serviceGenerator, tokenRefresher) }
    val scratchCardPlayUseCase by lazy {
        ScratchCardPlayUseCase(scratchCardRepository, GetBonusUseCase(gameBetState), GetBetSumUseCase(gameBetState), getActiveBalanceUseCase)
    }
    val scratchCardGameUseCase by lazy { ScratchCardGameUseCase(scratchCardRepository) }
    val scratchCardSaveResultUseCase by lazy { ScratchCardSaveResultUseCase(scratchCardRepository) }
    val scratchCardResetUseCase by lazy { ScratchCardResetUseCase(scratchCardRepository) }

    val appleFortuneRepository: AppleFortuneRepository by lazy {
        AppleFortuneRepositoryImpl(
            AppleFortuneRemoteDataSource(serviceGenerator), AppleFortuneLocalDataSource(), requestParamsDataSource, tokenRefresher
        )
    }
    val moreLessApi by lazy { serviceGenerator.getService(MoreLessApi::class) }
    internal val duelBuildApi by lazy { serviceGenerator.getService(DuelBuildApi::class) }
    internal val duelPlayersApi by lazy { serviceGenerator.getService(DuelPlayersApi::class) }
}
