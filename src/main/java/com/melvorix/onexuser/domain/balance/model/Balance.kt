package com.melvorix.onexuser.domain.balance.model

/** A user account (wallet): its id, money and currency. */
data class Balance(
    val id: Long,
    val money: Double,
    val currencySymbol: String = "",
    val name: String = "",
)
