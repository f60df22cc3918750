/*
 * Wraps the remote source. getPage fetches a page and caches it by index, getSelectors prefers the
 * model saved for the game, and saveSelectors both stores a model and pushes it to
 * observeSelectors.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.RatingStatistic
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel
import org.melvorix.statistic.rating.impl.rating_statistic.domain.repository.RatingStatisticRepository
import java.util.concurrent.ConcurrentHashMap

/** Pages loaded since the last first page, and the selectors saved per game, kept in memory. */
class RatingStatisticRepositoryImpl(
    private val remoteDataSource: RatingStatisticRemoteDataSource
) : RatingStatisticRepository {

    private val pages = ConcurrentHashMap<Int, RatingStatistic>()
    private val savedSelectors = ConcurrentHashMap<String, SelectorsModel>()
    private val selectors = MutableStateFlow<SelectorsModel?>(null)

    override fun clearSelectors() {
        savedSelectors.clear()
        selectors.value = null
    }

    /**
     * Returns a copy, so later loads do not change a map already handed out.
     */
    override fun getRatingStatistics(): Map<Int, RatingStatistic> = pages.toMap()

    override suspend fun getSelectors(gameId: String): SelectorsModel? =
        savedSelectors[gameId] ?: updateAndGetSelectors(gameId, null)

    override suspend fun getPage(
        gameId: String, page: Int, pageSize: Int, offset: Int, selectorsModel: SelectorsModel?
    ): RatingStatistic {
        val statistic = remoteDataSource.getPage(gameId, pageSize, offset, selectorsModel)
        // The cache is cleared only after the fetch succeeds, so a failed first page leaves the
        // old pages in place.
        if (page == 0) pages.clear()
        pages[page] = statistic
        return statistic
    }

    /**
     * Null is skipped, so clearSelectors emits nothing and observers keep the last model until the
     * next save.
     */
    override fun observeSelectors(): Flow<SelectorsModel> = selectors.filterNotNull()

    override suspend fun saveSelectors(gameId: String, selectorsModel: SelectorsModel) {
        savedSelectors[gameId] = selectorsModel
        selectors.value = selectorsModel
    }

    override suspend fun updateAndGetSelectors(gameId: String, selectorsModel: SelectorsModel?): SelectorsModel? =
        remoteDataSource.getSelectors(gameId, selectorsModel)
}
