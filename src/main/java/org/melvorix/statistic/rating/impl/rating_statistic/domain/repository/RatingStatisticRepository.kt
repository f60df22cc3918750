/*
 * Declares the rating data source. Selectors per game can be read, saved, updated and observed.
 * Pages are fetched by page, size and offset with an optional selection, and loaded statistics are
 * read back as a map keyed by an Int.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.repository

import kotlinx.coroutines.flow.Flow
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.RatingStatistic
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel

interface RatingStatisticRepository {
    fun clearSelectors()
    fun getRatingStatistics(): Map<Int, RatingStatistic>
    suspend fun getSelectors(gameId: String): SelectorsModel?
    suspend fun getPage(gameId: String, page: Int, pageSize: Int, offset: Int, selectorsModel: SelectorsModel?): RatingStatistic
    fun observeSelectors(): Flow<SelectorsModel>
    suspend fun saveSelectors(gameId: String, selectorsModel: SelectorsModel)
    suspend fun updateAndGetSelectors(gameId: String, selectorsModel: SelectorsModel?): SelectorsModel?
}
