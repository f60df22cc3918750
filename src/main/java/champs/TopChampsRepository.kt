/*
 * Fetches a country's live top championships through Retrofit, as a suspend call and as an RxJava
 * Single over two endpoint versions, each unwrapped from ApiResponse.
 */
package champs

import io.reactivex.Single
import model.ChampModel
import network.ApiResponse
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query
import service.ApiService

interface TopChampsRepository {
    suspend fun getTopLiveChamps(countryId: Int): List<ChampModel>
    fun getTopLiveChampsSingle(countryId: Int): Single<List<ChampModel>>
}

@ApiService
interface TopLiveChampsApi {
    /**
     * The two endpoints differ only by version path, and both send the country id as the country
     * query parameter.
     */
    @GET("feed/v2/TopLiveChamps")
    suspend fun getTopLiveChamps(@Query("country") countryId: Int): ApiResponse<List<ChampModel>>

    @GET("feed/v1/TopLiveChamps")
    fun getTopLiveChampsSingle(@Query("country") countryId: Int): Single<ApiResponse<List<ChampModel>>>
}

/** The new request (v2, suspend) and the older one (v1, Rx) for the same live top champs. */
class TopChampsRepositoryImpl(serviceGenerator: ServiceGenerator) : TopChampsRepository {
    /**
     * The Retrofit service is built once per repository instance.
     */
    private val api = serviceGenerator.getService(TopLiveChampsApi::class)

    override suspend fun getTopLiveChamps(countryId: Int): List<ChampModel> = api.getTopLiveChamps(countryId).extractValue()

    /**
     * Nothing is requested until the Single is subscribed, and the unwrapping runs in map, so a
     * throw there reaches the subscriber as onError.
     */
    override fun getTopLiveChampsSingle(countryId: Int): Single<List<ChampModel>> =
        api.getTopLiveChampsSingle(countryId).map { it.extractValue() }
}
