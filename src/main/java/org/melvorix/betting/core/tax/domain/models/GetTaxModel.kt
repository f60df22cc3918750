package org.melvorix.betting.core.tax.domain.models

/** An amount of a tax calculation. */
data class TaxValue(val value: Double)

/**
 * The tax on a bet: the [tax] and [vat] taken, the [potentialWinning] left after them, and
 * [payDiff], the difference that the taxes make to the payout.
 */
data class GetTaxModel(
    val tax: TaxValue,
    val vat: TaxValue,
    val potentialWinning: TaxValue,
    val payDiff: Double,
) {
    companion object {
        fun empty() = GetTaxModel(TaxValue(0.0), TaxValue(0.0), TaxValue(0.0), 0.0)
    }
}
