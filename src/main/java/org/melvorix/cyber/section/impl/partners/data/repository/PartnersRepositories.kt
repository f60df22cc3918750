/*
 * Declares the partners' server calls and the repository for a team's events. PartnersApi's
 * suspend endpoints return an ApiResponse. PartnersTeamDetailsEventsRepository turns the feed kind
 * and coefficient view into query values and unwraps the response with extractValue.
 */
package org.melvorix.cyber.section.impl.partners.data.repository

import network.ApiResponse
import network.ServiceGenerator
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import retrofit2.http.GET
import retrofit2.http.Query
import service.ApiService
import sportsmodel.FeedItem
import teamevents.PartnersTeamEvent

/** A partner team's banner: the team, its picture, its category and the sub-sports it plays. */
class PartnersTeamInfoBannerModel(val name: String, val image900x1200: String, val categoryName: String, val sportIds: List<Int>)

/**
 * Instances come from ServiceGenerator.getService, as both the repository and the banners use case
 * obtain them.
 */
@ApiService
interface PartnersApi {
    @GET("cyber/v1/PartnerBanners")
    suspend fun getBanners(@Query("lng") lang: String): ApiResponse<List<PartnersTeamInfoBannerModel>>

    @GET("cyber/v1/TeamEvents")
    suspend fun getTeamEvents(
        @Query("live") live: Boolean, @Query("sportId") subSportId: Long, @Query("team") team: String,
        @Query("country") countryId: Int, @Query("cfview") coefView: Long
    ): ApiResponse<List<PartnersTeamEvent>>

    @GET("cyber/v1/Sport")
    suspend fun getSport(@Query("sportId") sportId: Long, @Query("subSportId") subSportId: Long): ApiResponse<FeedItem>
}

class PartnersTeamDetailsEventsRepository(serviceGenerator: ServiceGenerator) {
    /**
     * The API is obtained once, when the repository is created.
     */
    private val api = serviceGenerator.getService(PartnersApi::class)

    /**
     * LIVE sends live=true and every other feed kind sends false; oppName goes as the team query
     * and the coefficient view's id as cfview.
     */
    suspend operator fun invoke(feedKind: FeedKind, subSportId: Long, oppName: String, countryId: Int, coefView: EnCoefView): List<PartnersTeamEvent> =
        api.getTeamEvents(feedKind == FeedKind.LIVE, subSportId, oppName, countryId, coefView.id).extractValue()
}
