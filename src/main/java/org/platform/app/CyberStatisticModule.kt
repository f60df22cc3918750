/*
 * Builds and holds the objects behind the cyber section and the statistics screens, all from the
 * shared AppComponent: its service generator, coroutine dispatchers, resources, remote config and
 * navigation-bar router. Most members are lazy properties, so each one is built on first access
 * and then reused for the life of the module. Top, LeaderBoard and Rating are inner classes behind
 * lazy properties, which lets each group share its private data sources only among its own
 * members. The request parameters are read once from integer resources and handed to every
 * repository that takes them. Screen actions reach the navigator through sportActionsListener,
 * which opens screens on rootRouterHolder, and rootRouterHolder follows the router of whichever
 * tab is shown.
 */
package org.platform.app

import app.stage.table.data.StageTableLocalDataSource
import app.stage.table.data.StageTableRemoteDataSource
import app.stage.table.data.TopChampStageTableRemoteDataSource
import stagedomain.StageTableRepository
import app.brarimex.api.BrariMexFeature
import app.stage.di.StageComponents
import app.stage.di.StageComponentsFactory
import app.stage.di.StageNetComponentFactoryImpl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.melvorix.onexdatabase.OnexDatabase
import app.cyber.di.CyberCalendarComponentFactoryImpl
import app.cyber.navigation.BrariMexExternalNavigator
import app.sport.data.SportRepository
import app.cyber.navigation.BrariMexNavigator
import app.cyber.navigation.CyberScreenFactory
import app.cyber.navigation.CyberScreenFlowFactory
import app.stage.di.StageScreenFactoryImpl
import cyberstatistic.CyberGameStatisticScreenFactory
import fatman.CyberFatmanLogger
import feed.FeedScreenFactory
import org.melvorix.analytics.domain.scope.BrariMexAnalytics
import org.melvorix.results.impl.presentation.games.live.GamesResultsRepository
import org.melvorix.cyber.game.core.game_details.data.GameDetailsRepository
import results.ResultsScreenFactory
import router.RootRouterHolder
import rules.RulesFeature
import statistic.StatisticScreenFactory
import ui.statistic.navigation.ScreenFactory
import ui.statistic.navigation.ScreenFlowFactory
import ui.statistic.navigation.SportActionsListener
import leaderboard.LeaderBoardPlayersRepository
import leaderboard.LeaderBoardRepository
import providers.LeaderBoardInteractor_Factory
import providers.LeaderBoardRegionSelection_Factory
import providers.LeaderBoardPlayersUseCase_Factory
import providers.LeaderBoardUseCase_Factory
import providers.LeaderBoardPlayersCheck_Factory
import champs.TopChampsRepositoryImpl
import com.melvorix.onexuser.domain.usecases.GetProfileCountryIdUseCase
import org.melvorix.cyber.section.impl.partners.data.repository.PartnersTeamDetailsEventsRepository
import org.melvorix.cyber.section.impl.partners.domain.GetPartnersTeamInfoBannerModelUseCase
import org.melvorix.cyber.section.impl.partners.domain.GetPartnersTeamsTeamEventsUseCase
import org.melvorix.cyber.section.impl.partners.domain.PartnersTeamsInfoScenario
import org.melvorix.statistic.team.impl.team_statistic.data.repository.TeamStatisticsRepositoryImpl
import sportsdomain.GetSportSimpleByIdUseCase
import stagenetdatasource.StageNetBottomSheetLocalDataSource
import teamstatisticremote.TeamStatisticRemoteDataSource
import teamstatisticrepository.TeamStatisticsRepository
import gameutils.GameUtilsProvider
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.content.data.datasource.TopChampsLocalDataSource
import org.melvorix.cyber.section.impl.content.data.datasource.TopChampsRemoteDataSource
import org.melvorix.cyber.section.impl.content.data.datasource.TopEventsLocalDataSource
import org.melvorix.cyber.section.impl.content.data.datasource.TopEventsRemoteDataSource
import org.melvorix.cyber.section.impl.content.data.repository.CyberTopChampsRepositoryImpl
import org.melvorix.cyber.section.impl.content.data.repository.TopEventsRepositoryImpl
import org.melvorix.cyber.section.impl.top.domain.GetCyberTopScenario
import org.melvorix.feed.popular.domain.usecases.GetTopLiveChampsUseCase
import org.melvorix.statistic.stage.impl.stagetable.data.common.repository.StageTableRepositoryImpl
import requestparams.RequestParamsDataSource
import coefview.CoefViewPrefsRepositoryImpl
import android.content.Context
import org.melvorix.statistic.rating.impl.rating_statistic.data.RatingStatisticRemoteDataSource
import org.melvorix.statistic.rating.impl.rating_statistic.data.RatingStatisticRepositoryImpl
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.ClearSelectorsScenario
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.FilterNotEmptySelectorsUseCase
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.GetRatingStatisticUseCase
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.GetSelectorsModelScenario
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.GetSelectorsPageUseCase
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.MergeUserSelectionsWithUpdatedSelectorsUseCase
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.ObserveSelectorsUseCase
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.SaveSelectorsScenario
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.UpdateAndGetSelectorsScenario

/** The cyber section's and the statistics' objects, built once by [AppComponent]. */
class CyberStatisticModule(val appComponent: AppComponent) {
    /**
     * Read once at construction, so AppComponent must already have its application when this
     * module is built.
     */
    private val application = appComponent.application

    /**
     * A getter rather than a stored value, so every read asks AppComponent again. Lazy members
     * read it only at their first access and keep whatever generator they got then.
     */
    private val serviceGenerator get() = appComponent.serviceGenerator

    /**
     * Also a getter, so repositories get AppComponent's dispatchers as they stand at the moment
     * each repository is built.
     */
    private val dispatchers get() = appComponent.coroutineDispatchers
    /** The request parameters of the app's settings (res/values/settings_e.xml). */
    val requestParams = with(application.resources) {
        // Built eagerly from four integer resources; a missing resource makes getInteger throw
        // when the module is constructed. Only sportId is widened to Long, and the other three
        // stay Int.
        RequestParamsDataSource(
            group = getInteger(R.integer.request_group_id), refId = getInteger(R.integer.request_ref_id),
            countryId = getInteger(R.integer.request_country_id), sportId = getInteger(R.integer.request_cyber_sport_id).toLong()
        )
    }
    /**
     * Forwarded through a getter, so it always returns AppComponent's current resource manager.
     */
    val resourceManager get() = appComponent.resourceManager

    /**
     * Typed as the domain interface, so callers see only StageTableRepository. The implementation
     * stays hidden behind that type.
     */
    val stageTableRepository: StageTableRepository by lazy {
        // Two remote sources share one service generator. The local source comes from
        // StageComponentsFactory, the same factory that supplies
        // stageNetBottomSheetLocalDataSource.
        StageTableRepositoryImpl(
            StageTableRemoteDataSource(serviceGenerator),
            TopChampStageTableRemoteDataSource(serviceGenerator),
            StageComponentsFactory.provideStageStatisticLocalDataSource(),
            requestParams,
            dispatchers
        )
    }

    /**
     * Both are getters that forward to AppComponent. The stage-net and calendar factories read
     * them when they are first built.
     */
    val remoteConfig get() = appComponent.remoteConfig
    val lottieConfigurator get() = appComponent.lottieConfigurator
    /**
     * An anonymous object that relies only on GameUtilsProvider's default members. If an abstract
     * member is ever added to that interface, this line stops compiling.
     */
    val gameUtilsProvider = object : GameUtilsProvider {}

    /**
     * Top is built on first access: either a direct read or a call to
     * brariMexFeature.topChampsRepository(). Both paths end up with the same instance.
     */
    val top by lazy { Top() }

    /**
     * An inner class, because its members use the module's serviceGenerator, requestParams and
     * appComponent.
     */
    inner class Top {
        /**
         * The same two local sources go to both the repositories and GetCyberTopScenario, so all
         * of them work on one local store per Top instance.
         */
        private val champsLocal = TopChampsLocalDataSource()
        private val eventsLocal = TopEventsLocalDataSource()
        /**
         * This is the instance that brariMexFeature hands out as topChampsRepository.
         */
        val champsRepository = CyberTopChampsRepositoryImpl(TopChampsRemoteDataSource(serviceGenerator), champsLocal, requestParams)
        val eventsRepository = TopEventsRepositoryImpl(TopEventsRemoteDataSource(serviceGenerator), eventsLocal, requestParams)
        val getCyberTop = GetCyberTopScenario(champsRepository, eventsRepository, champsLocal, eventsLocal)
        /**
         * Uses a separate TopChampsRepositoryImpl with no local source, not champsRepository. Its
         * remote config use case comes from AppComponent.
         */
        val getTopLiveChamps = GetTopLiveChampsUseCase(TopChampsRepositoryImpl(serviceGenerator), appComponent.getRemoteConfigUseCase)
    }

    /**
     * Kept as its own lazy property so that the stage-net factory below always receives the same
     * instance.
     */
    val stageNetBottomSheetLocalDataSource by lazy { StageComponentsFactory.provideStageNetBottomSheetLocalDataSource() }
    /**
     * Built with the dispatchers and request parameters that the module holds when this property
     * is first read.
     */
    val teamStatisticsRepository: TeamStatisticsRepository by lazy {
        TeamStatisticsRepositoryImpl(TeamStatisticRemoteDataSource(serviceGenerator), dispatchers, requestParams)
    }
    /**
     * Opens the private "coef_view" preferences file. Calls with the same name return the same
     * preferences, so other code reading that file sees the same values.
     */
    val coefViewPrefsRepository by lazy { CoefViewPrefsRepositoryImpl(application.getSharedPreferences("coef_view", Context.MODE_PRIVATE)) }

    /**
     * A single instance shared by partnersTeamsInfo and
     * brariMexFeature.getSportSimpleByIdUseCase().
     */
    val getSportSimpleById by lazy { GetSportSimpleByIdUseCase(serviceGenerator) }

    /**
     * Also reused inside partnersTeamsInfo, so reading either property builds it only once.
     */
    val partnersBanners by lazy { GetPartnersTeamInfoBannerModelUseCase(serviceGenerator, requestParams) }

    /**
     * The first read forces coefViewPrefsRepository, getSportSimpleById and partnersBanners to be
     * built. GetProfileCountryIdUseCase is created fresh here over requestParams.
     */
    val partnersTeamsInfo by lazy {
        PartnersTeamsInfoScenario(
            GetPartnersTeamsTeamEventsUseCase(coefViewPrefsRepository, PartnersTeamDetailsEventsRepository(serviceGenerator)),
            GetProfileCountryIdUseCase(requestParams),
            getSportSimpleById,
            partnersBanners
        )
    }

    /**
     * LeaderBoard is built once, on first access. All of its use cases then live for the module's
     * lifetime.
     */
    val leaderBoard by lazy { LeaderBoard() }

    /** The leaderboard's objects, each made by its factory over the leaderboard repositories. */
    inner class LeaderBoard {
        /**
         * Each factory gets a lambda that returns this field. Every call of any of those lambdas
         * therefore yields this one repository, so four objects share it.
         */
        private val repository = LeaderBoardRepository(serviceGenerator)
        /**
         * Only playersUseCase reads this second repository.
         */
        private val playersRepository = LeaderBoardPlayersRepository(serviceGenerator)
        val interactor = LeaderBoardInteractor_Factory.create { repository }
        val leaderBoardUseCase = LeaderBoardUseCase_Factory.create { repository }
        val regionSelection = LeaderBoardRegionSelection_Factory.create { repository }
        val playersCheck = LeaderBoardPlayersCheck_Factory.create { repository }
        val playersUseCase = LeaderBoardPlayersUseCase_Factory.create { playersRepository }
    }

    /** The root router, once the main screen has attached one. */
    // The cyber screens open on the router of the app's tab shown.
    val rootRouterHolder = RootRouterHolder().also { holder ->
        holder.router = appComponent.navBarRouter.getRouter()
        // The holder first takes the router shown now, so it is never empty before the first tab
        // switch. onCurrentRouter is a single assignable callback, so if another assignment
        // replaces it later, this holder stops following tab changes.
        appComponent.navBarRouter.onCurrentRouter = { holder.router = it }
    }
    /**
     * Built eagerly and shared by every statistic and game-statistic screen factory in this
     * module. That includes the one passed to the stage-net components.
     */
    val stageScreens = StageComponents.createStageStatisticScreen(StageScreenFactoryImpl())
    /**
     * A single screen factory, also wrapped by screenFlowFactory on the next line.
     */
    val screenFactory: ScreenFactory = CyberScreenFactory()
    val screenFlowFactory: ScreenFlowFactory = CyberScreenFlowFactory(screenFactory)
    /**
     * A single analytics object and a single logger, both handed to the navigator in
     * sportActionsListener.
     */
    val brariMexAnalytics = BrariMexAnalytics()
    val cyberFatmanLogger = CyberFatmanLogger()
    /**
     * Built once, on first read.
     */
    val results by lazy { GamesResultsRepository(serviceGenerator) }

    /** The game feed of one game screen. */
    fun gameDetailsRepository() = GameDetailsRepository(serviceGenerator)

    /** What every cyber screen's actions go to. */
    val sportActionsListener: SportActionsListener by lazy {
        // Built on first access. Because rootRouterHolder is eager, the holder already tracks the
        // current router when this runs. Every factory except the stage ones is a fresh instance.
        BrariMexNavigator(
            rootRouterHolder, screenFlowFactory, BrariMexExternalNavigator(application), brariMexAnalytics, FeedScreenFactory(),
            ResultsScreenFactory(), StatisticScreenFactory(stageScreens), CyberGameStatisticScreenFactory(stageScreens), RulesFeature(),
            cyberFatmanLogger
        )
    }

    /** What the cyber section hands its components. */
    val brariMexFeature = object : BrariMexFeature {
        // The qualified this is needed. Inside the object, an unqualified sportActionsListener()
        // call would resolve to this override and recurse.
        override fun sportActionsListener() = this@CyberStatisticModule.sportActionsListener
        // Calling this builds Top, if it does not exist yet, through the lazy top property.
        override fun topChampsRepository() = top.champsRepository
        override fun getSportSimpleByIdUseCase() = getSportSimpleById
        // Reads the country id from requestParams on each call.
        override fun countryId() = requestParams.getCountryId()
    }

    /**
     * Receives an empty SportRepository object plus AppComponent's dialog manager and error
     * handler. Like the other lazy members, it is built once.
     */
    val cyberCalendarComponentFactory by lazy {
        CyberCalendarComponentFactoryImpl(
            brariMexFeature, object : SportRepository {}, lottieConfigurator, dispatchers, resourceManager,
            appComponent.actionDialogManager, appComponent.errorHandler
        )
    }

    /** The stage net's components; the other features they are handed are not part of this app. */
    val stageNetComponentFactory by lazy {
        // Builds another CyberGameStatisticScreenFactory instance, but over the same stageScreens.
        // The feature arguments are empty objects that rely on their interfaces' default members.
        StageComponents.createTeamNetComponent(
            StageNetComponentFactoryImpl(
                coroutinesLib = object : coroutines.CoroutinesLib {},
                serviceGenerator = serviceGenerator,
                sportRepository = object : SportRepository {},
                stageNetBottomSheetLocalDataSource = stageNetBottomSheetLocalDataSource,
                onexDatabase = UnopenedDatabase(),
                errorHandler = appComponent.errorHandler,
                getThemeUseCase = object : app.core.data.GetThemeUseCase {},
                gameScreenGeneralFactory = gamescreen.GameScreenGeneralFactory(),
                cyberGameStatisticScreenFactory = CyberGameStatisticScreenFactory(stageScreens),
                lottieConfigurator = lottieConfigurator,
                connectionObserver = appComponent.connectionObserver,
                resourceManager = resourceManager,
                requestParamsDataSource = requestParams,
                specialEventMainFeature = object : app.specialevent.api.SpecialEventMainFeature {},
                winterGamesFeature = object : app.wintergames.api.WinterGamesFeature {},
                stadiumFeature = object : app.stadium.api.StadiumFeature {},
                cyclingFeature = object : app.cycling.api.CyclingFeature {},
                statisticRatingScreenFactory = object : app.statistic.screens.StatisticRatingScreenFactory {},
                teamStatisticFeature = object : app.teamstatistic.api.TeamStatisticFeature {},
                horsesMenuScreenFactory = object : app.horses.screens.HorsesMenuScreenFactory {},
                tennisScreenFactory = object : app.tennis.screens.TennisScreenFactory {},
                statisticFeature = object : app.statistic.api.StatisticFeature {},
                testRepository = object : testing.TestRepository {
                    // Fixed answers: test geo is always off and the extended-bonus flag is always
                    // false.
                    override fun isTestGeoEnabled() = false
                    override fun getTestGeo() = ""
                    override fun valueWithExtendedBonus() = false
                }
            )
        )
    }

    /** The app's database as the stage net components are handed it: they only hand it on, and nothing opens it. */
    internal class UnopenedDatabase : OnexDatabase() {
        /**
         * A helper built here uses Room's configured factory, context and name with schema version
         * 1. Its create and upgrade callbacks do nothing, so no tables are created or migrated.
         */
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        )

        /**
         * The tracker is given no table names, so it has nothing to observe.
         */
        override fun createInvalidationTracker() = InvalidationTracker(this)

        /**
         * There are no tables to clear, so clearing does nothing.
         */
        override fun clearAllTables() = Unit
    }

    /**
     * Rating is built once, on first access.
     */
    val rating by lazy { Rating() }

    inner class Rating {
        /**
         * All seven rating members share this one repository instance.
         */
        private val repository = RatingStatisticRepositoryImpl(RatingStatisticRemoteDataSource(serviceGenerator))
        /**
         * The same filter instance is shared by getSelectorsModel and updateAndGetSelectors.
         */
        private val filterNotEmpty = FilterNotEmptySelectorsUseCase()
        val clearSelectors = ClearSelectorsScenario(repository)
        val getRatingStatistic = GetRatingStatisticUseCase(repository)
        val getSelectorsModel = GetSelectorsModelScenario(filterNotEmpty, repository)
        val getSelectorsPage = GetSelectorsPageUseCase(repository)
        val observeSelectors = ObserveSelectorsUseCase(repository)
        val saveSelectors = SaveSelectorsScenario(repository)
        /**
         * The merge use case is created inline and shared with no other member.
         */
        val updateAndGetSelectors =
            UpdateAndGetSelectorsScenario(filterNotEmpty, MergeUserSelectionsWithUpdatedSelectorsUseCase(), repository)
    }
}
