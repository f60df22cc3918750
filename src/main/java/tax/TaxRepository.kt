/*
 * Contract for tax data: fetching, caching and clearing a country's tax status, a request-allowed
 * flag that can be read once or observed as a Flow, and server-side tax calculation.
 */
package tax

import taxstatus.TaxStatusModel
import com.melvorix.onexcore.data.model.ServerException
import kotlinx.coroutines.flow.Flow
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.tax.domain.models.TaxMode

interface TaxRepository {
    suspend fun fetchTaxStatus(countryId: Int): TaxStatusModel
    fun saveTaxStatus(taxStatusModel: TaxStatusModel)
    fun clearTaxStatus()
    fun observeTaxRequestAllowed(): Flow<Boolean>
    fun isTaxRequestAllowed(): Boolean
    fun setTaxRequestAllowed(isAllowedRequestTax: Boolean)
    fun isTaxNotificationShown(): Boolean
    fun getTaxStatus(): TaxStatusModel
    @Throws(ServerException::class)
    suspend fun calculateTax(
        sum: Double,
        coef: Double,
        currencyId: Long,
        countryId: Int,
        taxMode: TaxMode
    ): GetTaxModel

    fun resetTaxState()
}
