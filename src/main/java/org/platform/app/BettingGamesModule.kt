package org.platform.app

import android.content.Context
import app.di.factory.WrapperFactory
import app.factory2.DependencyFactory
import repository.GameRepositoryImpl
import betting.coupon.alerts.CouponAlertDisplayer
import couponalerts.CouponAlerts
import helpers.RegistrationFieldHelper
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.coupon.impl.make_bet.data.MakeBetRepository
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetSimpleMembersInjector
import org.melvorix.coupon.impl.make_bet.presentation.presenter.MakeBetSimplePresenter
import betrepository.BetConstructorRepository
import betrepository.BetConstructorRepositoryImpl
import coefview.CoefViewPrefsRepository
import coefview.CoefViewPrefsRepositoryImpl
import com.melvorix.onexuser.domain.balance.BalanceInteractor
import requestparams.RequestParamsDataSource
import events.EventGroupRepository
import events.EventRepository
import markets.MarketParser
import org.melvorix.bet_constructor.impl.bets.domain.usecases.*
import org.melvorix.bet_constructor.impl.games.domain.usecases.GetPlayersByTeamUseCase
import settings.ApplicationSettingsRepository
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
import scratchcard.ScratchCardGameUseCase
import scratchcard.ScratchCardPlayUseCase
import scratchcard.ScratchCardResetUseCase
import scratchcard.ScratchCardSaveResultUseCase
import scratchcarddata.ScratchCardRepository
import scratchcarddata.ScratchCardRepositoryImpl

/** Area D's part of the DI root: betting, the bet constructor and the mini-games. */
class BettingGamesModule(private val app: AppComponent) {
    private val serviceGenerator: ServiceGenerator get() = app.serviceGenerator
    private val tokenRefresher: TokenRefresher get() = app.tokenRefresher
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

    val coefViewPrefsRepository: CoefViewPrefsRepository by lazy {
        CoefViewPrefsRepositoryImpl(app.application.getSharedPreferences("coef_view", Context.MODE_PRIVATE))
    }
    val betConstructorRepository: BetConstructorRepository by lazy { BetConstructorRepositoryImpl(serviceGenerator, tokenRefresher) }
    val getSortedBetsUseCase by lazy {
        GetSortedBetsUseCase(
            betConstructorRepository, coefViewPrefsRepository, EventRepository(serviceGenerator), EventGroupRepository(serviceGenerator),
            ApplicationSettingsRepository(app.resourceManager), MarketParser(),
        )
    }
    val getPlayersUseCase by lazy { GetPlayersUseCase(GetPlayersByTeamUseCase(betConstructorRepository)) }
    val getBetsUseCase by lazy { GetBetsUseCase(betConstructorRepository) }
    val saveBetsUseCase by lazy { SaveBetsUseCase(betConstructorRepository) }
    val saveBetUseCase by lazy { SaveBetUseCase(betConstructorRepository) }
    val toggleGroupBetsUseCase by lazy { ToggleGroupBetsUseCase(betConstructorRepository) }
    val getGroupPositionsUseCase by lazy { GetGroupPositionsUseCase(betConstructorRepository) }
    val setGroupPositionUseCase by lazy { SetGroupPositionUseCase(betConstructorRepository) }
    val setExpandedDefaultStateUseCase by lazy { SetExpandedDefaultStateUseCase(betConstructorRepository) }
    val clearBetConstructorUseCase by lazy { ClearBetConstructorUseCase(betConstructorRepository) }
    val isCoefViewExpandedUseCase by lazy { IsCoefViewExpandedUseCase(coefViewPrefsRepository) }
    val getLastBalanceScenario by lazy { GetLastBalanceScenario(balanceInteractor) }

    val makeBetRepository by lazy { MakeBetRepository(serviceGenerator, tokenRefresher) }

    fun makeBetSimplePresenter(game: SingleBetGame, bet: BetInfo) = MakeBetSimplePresenter(game, bet, balanceInteractor, makeBetRepository)

    fun makeBetSimpleInjector() = MakeBetSimpleMembersInjector(
        { app.actionDialogManager }, { app.snackbarManager }, { app.lottieConfigurator }, { app.connectionObserver }, { RegistrationFieldHelper() },
    )

    /** The coupon's alerts and make-bet dialog, for the screens that take a MakeBetDialogsManager. */
    val couponAlerts: CouponAlerts by lazy {
        CouponAlertDisplayer(app.isBettingDisabledUseCase).also { it.actionDialogManager = app.actionDialogManager }
    }

    /** The games of a game's category (games section). */
    val gameService by lazy { DependencyFactory.create { GameRepositoryImpl(serviceGenerator) }.get() }
    val dispatchersWrapper by lazy { WrapperFactory.create { app.coroutineDispatchers }.get() }

    /** The bet mini-game (dice) of the games section. */
    val betGameRepository: games.bet.GameRepository by lazy { games.bet.data.GameRepositoryImpl(serviceGenerator, tokenRefresher) }
}
