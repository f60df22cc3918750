package org.melvorix.betting.core.tax.domain.models

/** How a bet's win is taxed: always, or only under the country's conditions. */
enum class TaxMode { STANDARD, CONDITIONAL }
