/*
 * Declares the component that supplies dependencies to three stage screens: the stage net
 * fragment, the champ statistic tour net fragment and the stage net bottom sheet. Its nested
 * factory takes every input in one call. Those inputs mix long-lived services with per-screen
 * values such as the stage, sport, sub-sport and global champ identifiers.
 * StageNetComponentFactoryImpl fills all of those arguments and asks the factory for the
 * component.
 */
package app.stage.di

import coroutines.CoroutinesLib
import app.core.data.GetThemeUseCase
import requestparams.RequestParamsDataSource
import testing.TestRepository
import network.ServiceGenerator
import com.github.terrakok.cicerone.Router
import app.cyber.screens.CyberGameStatisticScreenFactory
import gamescreen.GameScreenGeneralFactory
import app.horses.screens.HorsesMenuScreenFactory
import app.specialevent.api.SpecialEventMainFeature
import app.stadium.api.StadiumFeature
import app.stage.data.StageNetBottomSheetLocalDataSource
import app.stage.models.StageId
import app.statistic.api.StatisticFeature
import app.statistic.screens.StatisticRatingScreenFactory
import lottie.LottieConfigurator
import app.cycling.api.CyclingFeature
import app.sport.data.SportRepository
import app.teamstatistic.api.TeamStatisticFeature
import app.tennis.screens.TennisScreenFactory
import app.wintergames.api.WinterGamesFeature
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.statistic.stage.impl.champ_statistic_tour_net.presentation.fragments.ChampStatisticTourNetFragment
import org.melvorix.statistic.stage.impl.core.presentation.StageNetBottomSheetFragment
import org.melvorix.statistic.stage.impl.stage_net.presentation.fragments.StageNetFragment
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resources.ResourceManager

interface StageNetComponent {

    /**
     * Each inject method takes one concrete fragment type, so a new screen needs its own method
     * here before this component can serve it.
     */
    fun injectStageNet(fragment: StageNetFragment)

    fun injectChampTourNet(fragment: ChampStatisticTourNetFragment)

    /**
     * When the bottom sheet is injected from the same component instance as the net fragments, it
     * receives the same StageId and StageNetBottomSheetLocalDataSource that they do.
     */
    fun injectBottomSheet(fragment: StageNetBottomSheetFragment)

    interface StageNetComponentFactory {
        // sportId, subSportId and globalChampId are all plain Long values, so the compiler cannot
        // catch them being swapped. Callers should pass them by name, as
        // StageNetComponentFactoryImpl does.
        fun createStageNetComponent(
            coroutinesLib: CoroutinesLib,
            specialEventMainFeature: SpecialEventMainFeature,
            winterGamesFeature: WinterGamesFeature,
            cyclingFeature: CyclingFeature,
            stadiumFeature: StadiumFeature,
            teamStatisticFeature: TeamStatisticFeature,
            statisticFeature: StatisticFeature,
            tennisScreenFactory: TennisScreenFactory,
            statisticRatingScreenFactory: StatisticRatingScreenFactory,
            router: Router,
            serviceGenerator: ServiceGenerator,
            errorHandler: ErrorHandler,
            sportRepository: SportRepository,
            stageNetBottomSheetLocalDataSource: StageNetBottomSheetLocalDataSource,
            onexDatabase: OnexDatabase,
            resourceManager: ResourceManager,
            stageId: StageId,
            getThemeUseCase: GetThemeUseCase,
            sportId: Long,
            subSportId: Long,
            globalChampId: Long,
            gameScreenGeneralFactory: GameScreenGeneralFactory,
            cyberGameStatisticScreenFactory: CyberGameStatisticScreenFactory,
            lottieConfigurator: LottieConfigurator,
            connectionObserver: ConnectionObserver,
            requestParamsDataSource: RequestParamsDataSource,
            horsesMenuScreenFactory: HorsesMenuScreenFactory,
            testRepository: TestRepository
        ): StageNetComponent
    }
}
