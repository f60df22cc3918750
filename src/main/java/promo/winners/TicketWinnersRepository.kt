/*
 * Fetches the winners with the ref id; the Retrofit service is made once, the ref id is read on
 * each call, and errors reach the caller.
 */
package promo.winners

import network.ServiceGenerator
import promo.model.TicketWinnerModel
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query

interface TicketWinnersApi {
    @GET("Promo/GetTicketWinners")
    suspend fun getTicketWinners(@Query("ref") refId: Int): List<TicketWinnerModel>
}

/** The partner's ticket draw winners, as the server lists them. */
class TicketWinnersRepository(serviceGenerator: ServiceGenerator, private val requestParamsDataSource: RequestParamsDataSource) {
    private val api = serviceGenerator.getService(TicketWinnersApi::class)

    suspend fun getTicketWinners(): List<TicketWinnerModel> = api.getTicketWinners(requestParamsDataSource.getRefId())
}
