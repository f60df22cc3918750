package org.melvorix.dravenor.domain.model

import java.io.Serializable

/** A bet of the bet history: its stake and coefficient, and what the bookmaker pays to buy it back now. */
data class HistoryItemModel(
    val betId: String,
    val betSum: Double,
    val coefficient: Double,
    val saleSum: Double,
    val currencySymbol: String,
) : Serializable
