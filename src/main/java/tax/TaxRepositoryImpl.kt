/*
 * Calls the tax endpoints through Retrofit and keeps the session's tax state in two in-memory
 * state flows: the last saved tax status and whether a tax request may be made. fetchTaxStatus
 * only loads a status. A caller must pass it to saveTaxStatus before getTaxStatus returns it.
 * Neither flow is persisted, so a new instance starts from the defaults; only the notification
 * flag is read from preferences. calculateTax turns an HTTP error into a ServerException.
 */
package tax

import android.content.SharedPreferences
import com.melvorix.onexcore.data.model.ServerException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.tax.domain.models.TaxMode
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query
import taxstatus.TaxStatusModel

/** The product server's tax endpoints. */
interface TaxApi {
    @GET("tax/status")
    suspend fun getTaxStatus(@Query("countryId") countryId: Int): TaxStatusModel

    @GET("tax/calculate")
    suspend fun calculateTax(
        @Query("sum") sum: Double,
        @Query("coef") coef: Double,
        @Query("currencyId") currencyId: Long,
        @Query("countryId") countryId: Int,
        @Query("taxMode") taxMode: TaxMode,
    ): GetTaxModel
}

/** The user's tax status from the server, kept for the session; whether it may be asked for; the tax of a bet. */
class TaxRepositoryImpl(private val api: TaxApi, private val prefs: SharedPreferences) : TaxRepository {
    /**
     * Starts at TaxStatusModel(), with both flags false, and clearTaxStatus returns it there. A
     * state flow holds only the latest value.
     */
    private val taxStatus = MutableStateFlow(TaxStatusModel())
    /**
     * Requests are allowed until a caller sets false; resetTaxState sets it back to true.
     */
    private val taxRequestAllowed = MutableStateFlow(true)

    override suspend fun fetchTaxStatus(countryId: Int): TaxStatusModel = api.getTaxStatus(countryId)

    override fun saveTaxStatus(taxStatusModel: TaxStatusModel) {
        taxStatus.value = taxStatusModel
    }

    override fun clearTaxStatus() {
        taxStatus.value = TaxStatusModel()
    }

    /**
     * Being a StateFlow, it gives each new collector the current value first and does not emit a
     * value equal to the one it already holds.
     */
    override fun observeTaxRequestAllowed(): Flow<Boolean> = taxRequestAllowed

    override fun isTaxRequestAllowed(): Boolean = taxRequestAllowed.value

    override fun setTaxRequestAllowed(isAllowedRequestTax: Boolean) {
        taxRequestAllowed.value = isAllowedRequestTax
    }

    /**
     * Reads false until true is stored under the key in these preferences.
     */
    override fun isTaxNotificationShown(): Boolean = prefs.getBoolean(TAX_NOTIFICATION_SHOWN_KEY, false)

    override fun getTaxStatus(): TaxStatusModel = taxStatus.value

    override suspend fun calculateTax(sum: Double, coef: Double, currencyId: Long, countryId: Int, taxMode: TaxMode): GetTaxModel =
        try {
            api.calculateTax(sum, coef, currencyId, countryId, taxMode)
        } catch (error: HttpException) {
            // Uses the response's error body text and falls back to the HTTP status message when
            // there is no body. Other exceptions, such as I/O failures, are not caught and pass
            // through unchanged.
            throw ServerException(message = error.response()?.errorBody()?.string() ?: error.message())
        }

    /**
     * Clears the status before reopening requests, leaving both flows as a new instance would have
     * them.
     */
    override fun resetTaxState() {
        clearTaxStatus()
        setTaxRequestAllowed(true)
    }

    companion object {
        const val TAX_NOTIFICATION_SHOWN_KEY = "TAX_NOTIFICATION_SHOWN"
    }
}
