/*
 * Holds the currency model and a suspend source that lists every currency.
 */
package com.melvorix.onexuser.domain.repositories

/** A currency that accounts may hold. */
data class CurrencyInfo(val id: Long, val code: String, val name: String, val symbol: String)

interface CurrencyRepository {
    suspend fun getAllCurrencies(): List<CurrencyInfo>
}
