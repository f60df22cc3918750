/*
 * Builds the stage net component that fills the stage net, champ tour net and bottom sheet
 * fragments. Construction makes one stage net repository over a remote source and the request
 * params, and one bottom-sheet repository over the local source; every injection from the same
 * component hands out these same two instances, so the net fragments and the bottom sheet share
 * bottom-sheet state. The stage id is translated into the net's own stage id type on each
 * injection.
 */
package app.stage.di

import app.core.data.GetThemeUseCase
import app.cycling.api.CyclingFeature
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
import app.cyber.screens.CyberGameStatisticScreenFactory
import com.github.terrakok.cicerone.Router
import coroutines.AppCoroutineDispatchers
import coroutines.CoroutinesLib
import gamescreen.GameScreenGeneralFactory
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.statistic.stage.impl.champ_statistic_tour_net.presentation.fragments.ChampStatisticTourNetFragment
import org.melvorix.statistic.stage.impl.core.presentation.StageNetBottomSheetFragment
import org.melvorix.statistic.stage.impl.stage_net.data.repository.StageNetBottomSheetRepositoryImpl
import org.melvorix.statistic.stage.impl.stage_net.data.repository.StageNetRepositoryImpl
import org.melvorix.statistic.stage.impl.stage_net.presentation.fragments.StageNetFragment
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import stagenetdatasource.StageNetRemoteDataSource
import testing.TestRepository

/**
 * The stage net component, as Dagger would generate it from [StageNetComponent]: one repository
 * per component over the remote and bottom-sheet data sources. A regular stage's bracket is its
 * first (group) stage, a cup's its second (play-off) stage.
 */
class DaggerStageNetComponent private constructor(
    serviceGenerator: ServiceGenerator,
    requestParamsDataSource: RequestParamsDataSource,
    stageNetBottomSheetLocalDataSource: StageNetBottomSheetLocalDataSource,
    private val stageId: StageId,
) : StageNetComponent {

    /**
     * The remote source is built here from the service generator, and a fresh
     * AppCoroutineDispatchers is made for this repository alone.
     */
    private val stageNetRepository =
        StageNetRepositoryImpl(StageNetRemoteDataSource(serviceGenerator), requestParamsDataSource, AppCoroutineDispatchers())
    private val bottomSheetRepository = StageNetBottomSheetRepositoryImpl(stageNetBottomSheetLocalDataSource)

    /**
     * A getter, so the mapping runs on each read and carries the id over unchanged, e.g. a cup
     * with id 7 becomes Second(7); the when must cover every StageId subtype to compile, so a new
     * subtype needs a branch here.
     */
    private val netStageId
        get() = when (stageId) {
            is app.stage.models.StageId.Regular -> stageidmodel.StageId.First(stageId.id)
            is app.stage.models.StageId.Cup -> stageidmodel.StageId.Second(stageId.id)
        }

    /**
     * The fragment receives the shared repositories, so it sees the same state as any other
     * fragment this component injected.
     */
    override fun injectStageNet(fragment: StageNetFragment) {
        fragment.stageNetRepository = stageNetRepository
        fragment.bottomSheetRepository = bottomSheetRepository
        fragment.stageId = netStageId
    }

    /**
     * Compiles only because ChampStatisticTourNetFragment is a StageNetFragment, so it gets
     * exactly the same three fields.
     */
    override fun injectChampTourNet(fragment: ChampStatisticTourNetFragment) = injectStageNet(fragment)

    /**
     * The bottom sheet gets only the shared bottom-sheet repository, the same instance the net
     * fragments hold.
     */
    override fun injectBottomSheet(fragment: StageNetBottomSheetFragment) {
        fragment.bottomSheetRepository = bottomSheetRepository
    }

    private class Factory : StageNetComponent.StageNetComponentFactory {
        /**
         * Every call builds a new component, and with it new repositories, so each component owns
         * its own pair.
         */
        override fun createStageNetComponent(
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
        ): StageNetComponent = DaggerStageNetComponent(serviceGenerator, requestParamsDataSource, stageNetBottomSheetLocalDataSource, stageId)
    }

    companion object {
        /**
         * Each call returns a new stateless factory.
         */
        fun factory(): StageNetComponent.StageNetComponentFactory = Factory()
    }
}
