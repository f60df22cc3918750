/*
 * Fetches a stage's bracket over Retrofit, using one endpoint for the first stage and another for
 * the play-off, with the caller's map as query parameters. Every DTO field is nullable, and
 * StageNetMapper fills in defaults. A separate in-memory holder keeps the bottom-sheet rounds for
 * the life of the process.
 */
package stagenetdatasource

import bottomsheetmodel.StageNetBottomSheet
import network.ApiResponse
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.QueryMap
import service.ApiService

/** The bracket as the server sends it: rounds of [team one, team two, score one, score two]. */
class StageNetResponse(val rounds: List<StageNetRoundDto>?)

class StageNetRoundDto(val title: String?, val games: List<StageNetGameDto>?)

class StageNetGameDto(val teamOne: String?, val teamTwo: String?, val scoreOne: Int?, val scoreTwo: Int?, val finished: Boolean?)

@ApiService
interface StageNetApi {
    @GET("statisticGame/v2/StageNet")
    suspend fun getStageNetFirst(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<StageNetResponse>

    @GET("statisticGame/v2/StageNetPlayoff")
    suspend fun getStageNetSecond(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<StageNetResponse>
}

class StageNetRemoteDataSource(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(StageNetApi::class)
    suspend fun getStageNetFirst(params: Map<String, Any>) = api.getStageNetFirst(params)
    suspend fun getStageNetSecond(params: Map<String, Any>) = api.getStageNetSecond(params)
}

/** The rounds the bottom sheet shows, kept while the app runs. */
class StageNetBottomSheetLocalDataSource {
    @Volatile
    private var sheets: List<StageNetBottomSheet> = emptyList()

    fun getStageNetBottomSheets(): List<StageNetBottomSheet> = sheets

    fun saveStageNetBottomSheets(list: List<StageNetBottomSheet>) {
        // Copying means later changes to the caller's list do not reach the stored one.
        sheets = list.toList()
    }
}
