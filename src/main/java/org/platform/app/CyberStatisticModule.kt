package org.platform.app

import XI0.StageTableLocalDataSource
import XI0.StageTableRemoteDataSource
import XI0.TopChampStageTableRemoteDataSource
import iJ0.StageTableRepository
import champs.TopChampsRepositoryImpl
import gameutils.GameUtilsProvider
import org.melvorix.cyber.section.impl.content.data.datasource.TopChampsLocalDataSource
import org.melvorix.cyber.section.impl.content.data.datasource.TopChampsRemoteDataSource
import org.melvorix.cyber.section.impl.content.data.datasource.TopEventsLocalDataSource
import org.melvorix.cyber.section.impl.content.data.datasource.TopEventsRemoteDataSource
import org.melvorix.cyber.section.impl.content.data.repository.CyberTopChampsRepositoryImpl
import org.melvorix.cyber.section.impl.content.data.repository.TopEventsRepositoryImpl
import org.melvorix.cyber.section.impl.top.domain.GetCyberTopScenario
import org.melvorix.feed.popular.domain.usecases.GetTopLiveChampsUseCase
import org.melvorix.remoteconfig.domain.usecases.RegistrationFieldHelper
import remoteconfig.RemoteConfig
import org.melvorix.statistic.stage.impl.stagetable.data.common.repository.StageTableRepositoryImpl
import requestparams.RequestParamsDataSourceImpl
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

/** The cyber section's and the statistics' objects (area E), built once by [AppComponent]. */
class CyberStatisticModule(private val appComponent: AppComponent) {
    private val application = appComponent.application

    private val serviceGenerator get() = appComponent.serviceGenerator

    private val dispatchers get() = appComponent.coroutineDispatchers
    val requestParams = RequestParamsDataSourceImpl(application)
    val resourceManager get() = appComponent.resourceManager

    val stageTableRepository: StageTableRepository by lazy {
        StageTableRepositoryImpl(
            StageTableRemoteDataSource(serviceGenerator),
            TopChampStageTableRemoteDataSource(serviceGenerator),
            StageTableLocalDataSource(),
            requestParams,
            dispatchers
        )
    }

    var remoteConfig = RemoteConfig()
    val getRemoteConfig = RegistrationFieldHelper { remoteConfig }
    val lottieConfigurator get() = appComponent.lottieConfigurator
    val gameUtilsProvider = GameUtilsProvider()

    val top by lazy { Top() }

    inner class Top {
        private val champsLocal = TopChampsLocalDataSource()
        private val eventsLocal = TopEventsLocalDataSource()
        val champsRepository = CyberTopChampsRepositoryImpl(TopChampsRemoteDataSource(serviceGenerator), champsLocal, requestParams)
        val eventsRepository = TopEventsRepositoryImpl(TopEventsRemoteDataSource(serviceGenerator), eventsLocal, requestParams)
        val getCyberTop = GetCyberTopScenario(champsRepository, eventsRepository, champsLocal, eventsLocal)
        val getTopLiveChamps = GetTopLiveChampsUseCase(TopChampsRepositoryImpl(serviceGenerator), getRemoteConfig)
    }

    val rating by lazy { Rating() }

    inner class Rating {
        private val repository = RatingStatisticRepositoryImpl(RatingStatisticRemoteDataSource(serviceGenerator))
        private val filterNotEmpty = FilterNotEmptySelectorsUseCase()
        val clearSelectors = ClearSelectorsScenario(repository)
        val getRatingStatistic = GetRatingStatisticUseCase(repository)
        val getSelectorsModel = GetSelectorsModelScenario(filterNotEmpty, repository)
        val getSelectorsPage = GetSelectorsPageUseCase(repository)
        val observeSelectors = ObserveSelectorsUseCase(repository)
        val saveSelectors = SaveSelectorsScenario(repository)
        val updateAndGetSelectors =
            UpdateAndGetSelectorsScenario(filterNotEmpty, MergeUserSelectionsWithUpdatedSelectorsUseCase(), repository)
    }
}
