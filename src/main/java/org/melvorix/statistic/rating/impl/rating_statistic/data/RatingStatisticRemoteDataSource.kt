/*
 * Turns a selector model into the sel query, forwards both rating requests, and unwraps their
 * responses.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.data

import network.ServiceGenerator
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.RatingStatistic
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel

class RatingStatisticRemoteDataSource(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(RatingStatisticApi::class)

    suspend fun getPage(gameId: String, pageSize: Int, offset: Int, selectors: SelectorsModel?): RatingStatistic =
        api.getRating(gameId, pageSize, offset, selectors.toQuery()).extractValue()

    suspend fun getSelectors(gameId: String, selectors: SelectorsModel?): SelectorsModel =
        api.getSelectors(gameId, selectors.toQuery()).extractValue()

    /**
     * Only selected options are sent, as type:name in order. Group A selected and B not, plus
     * round final selected, give group:A,round:final; null or nothing selected gives an empty
     * string.
     */
    private fun SelectorsModel?.toQuery(): String = this?.selectors.orEmpty()
        .flatMap { (type, options) -> options.filter { it.selected }.map { "$type:${it.name}" } }
        .joinToString(",")
}
