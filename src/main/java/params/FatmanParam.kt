/*
 * Sealed key-value pairs for analytics events; each subclass fixes its key and carries a currency
 * id as the value.
 */
package params

/** A parameter of a Fatman analytics event. */
sealed class FatmanParam(val key: String, val value: Any) {
    class ToCurrencyParam(currencyId: Int) : FatmanParam("to_currency", currencyId)

    class FromCurrencyParam(currencyId: Int) : FatmanParam("from_currency", currencyId)
}
