package org.platform.app

import XI0.StageTableLocalDataSource
import XI0.StageTableRemoteDataSource
import XI0.TopChampStageTableRemoteDataSource
import coroutines.CoroutineDispatchers
import iJ0.StageTableRepository
import network.ServiceGenerator
import org.melvorix.statistic.stage.impl.stagetable.data.common.repository.StageTableRepositoryImpl
import requestparams.RequestParamsDataSourceImpl
import resources.ResourceManagerImpl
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
class CyberStatisticModule(val application: ApplicationLoader) {

    val serviceGenerator = ServiceGenerator("http://127.0.0.1:${System.getProperty("stub.server.port") ?: "8089"}/")

    val dispatchers = CoroutineDispatchers()
    val requestParams = RequestParamsDataSourceImpl(application)
    val resourceManager = ResourceManagerImpl(application)

    val stageTableRepository: StageTableRepository by lazy {
        StageTableRepositoryImpl(
            StageTableRemoteDataSource(serviceGenerator),
            TopChampStageTableRemoteDataSource(serviceGenerator),
            StageTableLocalDataSource(),
            requestParams,
            dispatchers
        )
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
