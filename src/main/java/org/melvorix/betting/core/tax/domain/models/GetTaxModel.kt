/*
 * Tax amounts for a bet's win; all but payDiff are wrapped in TaxValue.
 */
package org.melvorix.betting.core.tax.domain.models

/** A money amount of the tax calculation. */
data class TaxValue(val value: Double)

/** The tax on a bet's win: potential winning after tax, the tax, VAT and the pay difference. */
data class GetTaxModel(val potentialWinning: TaxValue, val tax: TaxValue, val vat: TaxValue, val payDiff: Double) {
    companion object {
        /**
         * Every amount is zero; two results compare equal as data classes.
         */
        fun empty() = GetTaxModel(TaxValue(0.0), TaxValue(0.0), TaxValue(0.0), 0.0)
    }
}
