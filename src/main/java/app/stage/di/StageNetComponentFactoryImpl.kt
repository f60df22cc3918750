/*
 * Combines the stage feature's long-lived dependencies with the per-screen values needed to build
 * StageNetComponent. Twenty-three services are fixed in the constructor. createStageNetComponent
 * adds the router and four identifiers, then passes all twenty-eight values to
 * DaggerStageNetComponent.factory(). One instance can serve any number of screens, because only
 * those five values change between calls.
 */
package app.stage.di

import coroutines.CoroutinesLib
import app.core.data.GetThemeUseCase
import requestparams.RequestParamsDataSource
import testing.TestRepository
import di.ComponentFactory
import lottie.LottieConfigurator
import network.ServiceGenerator
import resources.ResourceManager
import com.github.terrakok.cicerone.Router
import app.cyber.screens.CyberGameStatisticScreenFactory
import app.cycling.api.CyclingFeature
import gamescreen.GameScreenGeneralFactory
import app.horses.screens.HorsesMenuScreenFactory
import app.specialevent.api.SpecialEventMainFeature
import app.sport.data.SportRepository
import app.stadium.api.StadiumFeature
import app.stage.data.StageNetBottomSheetLocalDataSource
import app.stage.models.StageId
import app.statistic.api.StatisticFeature
import app.statistic.screens.StatisticRatingScreenFactory
import app.teamstatistic.api.TeamStatisticFeature
import app.tennis.screens.TennisScreenFactory
import app.wintergames.api.WinterGamesFeature
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver

/**
 * All twenty-three values are fixed at construction and passed unchanged into every component
 * built here. For example, the single StageNetBottomSheetLocalDataSource given to this constructor
 * is shared by each resulting component, so any state stored in it is visible to all of them.
 */
class StageNetComponentFactoryImpl(
    private val coroutinesLib: CoroutinesLib,
    private val serviceGenerator: ServiceGenerator,
    private val sportRepository: SportRepository,
    private val stageNetBottomSheetLocalDataSource: StageNetBottomSheetLocalDataSource,
    private val onexDatabase: OnexDatabase,
    private val errorHandler: ErrorHandler,
    private val getThemeUseCase: GetThemeUseCase,
    private val gameScreenGeneralFactory: GameScreenGeneralFactory,
    private val cyberGameStatisticScreenFactory: CyberGameStatisticScreenFactory,
    private val lottieConfigurator: LottieConfigurator,
    private val connectionObserver: ConnectionObserver,
    private val resourceManager: ResourceManager,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val specialEventMainFeature: SpecialEventMainFeature,
    private val winterGamesFeature: WinterGamesFeature,
    private val stadiumFeature: StadiumFeature,
    private val cyclingFeature: CyclingFeature,
    private val statisticRatingScreenFactory: StatisticRatingScreenFactory,
    private val teamStatisticFeature: TeamStatisticFeature,
    private val horsesMenuScreenFactory: HorsesMenuScreenFactory,
    private val tennisScreenFactory: TennisScreenFactory,
    private val statisticFeature: StatisticFeature,
    private val testRepository: TestRepository
) : ComponentFactory {

    /**
     * Supplies the values that differ per screen. sportId, subSportId and globalChampId are all
     * Long, so a swap such as putting subSportId in the sportId slot would still compile. The
     * named arguments below map each one explicitly.
     */
    fun createStageNetComponent(
        router: Router,
        stageId: StageId,
        sportId: Long,
        subSportId: Long,
        globalChampId: Long
    ): StageNetComponent {
        // Arguments are named because the factory's parameter order differs from the constructor
        // order here: coroutinesLib is followed by specialEventMainFeature there but by
        // serviceGenerator here. Passing them by position would mix up same-typed slots or fail to
        // compile. No result is kept, so each call asks the factory anew.
        return DaggerStageNetComponent.factory().createStageNetComponent(
            coroutinesLib = coroutinesLib,
            specialEventMainFeature = specialEventMainFeature,
            winterGamesFeature = winterGamesFeature,
            cyclingFeature = cyclingFeature,
            stadiumFeature = stadiumFeature,
            teamStatisticFeature = teamStatisticFeature,
            statisticFeature = statisticFeature,
            tennisScreenFactory = tennisScreenFactory,
            statisticRatingScreenFactory = statisticRatingScreenFactory,
            router = router,
            serviceGenerator = serviceGenerator,
            errorHandler = errorHandler,
            sportRepository = sportRepository,
            stageNetBottomSheetLocalDataSource = stageNetBottomSheetLocalDataSource,
            onexDatabase = onexDatabase,
            resourceManager = resourceManager,
            stageId = stageId,
            getThemeUseCase = getThemeUseCase,
            sportId = sportId,
            subSportId = subSportId,
            globalChampId = globalChampId,
            gameScreenGeneralFactory = gameScreenGeneralFactory,
            cyberGameStatisticScreenFactory = cyberGameStatisticScreenFactory,
            lottieConfigurator = lottieConfigurator,
            connectionObserver = connectionObserver,
            requestParamsDataSource = requestParamsDataSource,
            horsesMenuScreenFactory = horsesMenuScreenFactory,
            testRepository = testRepository
        )
    }
}
