/*
 * Declares the team-statistic menu responses and the Retrofit API that returns them wrapped in
 * ApiResponse. The data source creates the API from the service generator once, at construction,
 * and forwards each call to it unchanged. Every response field is nullable, so a field missing
 * from the JSON arrives as null. The mappers then turn null lists and titles into empty ones and
 * keep a section only when available is true.
 */
package teamstatisticremote

import network.ApiResponse
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.QueryMap
import service.ApiService

/** The common menu: entries of a menu type and title. */
class TeamStatisticMenuResponse(val items: List<TeamStatisticMenuItemDto>?)

class TeamStatisticMenuItemDto(val type: Int?, val title: String?)

/** The tournament menu: the sections the tournament has statistics for, by their menu type. */
class TeamStatisticSpecificResponse(val sections: List<TeamStatisticSectionDto>?)

class TeamStatisticSectionDto(val menuType: Int?, val name: String?, val available: Boolean?)

@ApiService
interface TeamStatisticApi {
    @GET("statisticGame/v2/TeamMenu")
    suspend fun getCommonMenu(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TeamStatisticMenuResponse>

    @GET("statisticGame/v2/TeamChampMenu")
    suspend fun getSpecificMenu(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TeamStatisticSpecificResponse>
}

class TeamStatisticRemoteDataSource(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(TeamStatisticApi::class)
    suspend fun getCommonMenu(params: Map<String, Any>) = api.getCommonMenu(params)
    suspend fun getSpecificMenu(params: Map<String, Any>) = api.getSpecificMenu(params)
}
