/*
 * Fetches, per game id, the list the line server returns and passes it on unchanged.
 */
package app.alternative

import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query

interface AlternativeInfoApi {
    /**
     * The id travels as a query parameter, e.g. gameId=42 appended to the path.
     */
    @GET("LineFeed/GetAlternativeInfo")
    suspend fun getAlternativeInfo(@Query("gameId") gameId: Long): List<AlternativeInfoModel>
}

/** Other games of a game's championship, from the line server. */
class AlternativeInfoRepositoryImpl(serviceGenerator: ServiceGenerator) : AlternativeInfoRepository {
    private val api = serviceGenerator.getService(AlternativeInfoApi::class)

    override suspend fun loadAlternativeInfo(gameId: Long): List<AlternativeInfoModel> = api.getAlternativeInfo(gameId)
}
