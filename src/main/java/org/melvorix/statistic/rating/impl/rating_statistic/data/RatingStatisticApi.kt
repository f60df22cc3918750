/*
 * Declares the two rating requests; both take the game id as a string plus the selection query.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.data

import network.ApiResponse
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.RatingStatistic
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel
import retrofit2.http.GET
import retrofit2.http.Query
import service.ApiService

/** The rating endpoints; `sel` lists the chosen options as type:name, comma separated. */
@ApiService
interface RatingStatisticApi {
    /**
     * count and skip page the rating: count 20 with skip 40 asks for the third page of twenty.
     */
    @GET("statisticGame/v2/Rating")
    suspend fun getRating(
        @Query("id") gameId: String,
        @Query("count") count: Int,
        @Query("skip") skip: Int,
        @Query("sel") selected: String
    ): ApiResponse<RatingStatistic>

    @GET("statisticGame/v2/RatingSelectors")
    suspend fun getSelectors(@Query("id") gameId: String, @Query("sel") selected: String): ApiResponse<SelectorsModel>
}
