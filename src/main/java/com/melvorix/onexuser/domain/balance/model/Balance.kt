package com.melvorix.onexuser.domain.balance.model

/** One of the user's accounts: its id, the money on it and the currency's symbol. */
data class Balance(
    val id: Long,
    val money: Double,
    val currencySymbol: String = "",
)

/** The screens that keep an account of their own choice. */
enum class BalanceType { MAIN, BET_CONSTRUCTOR }

/** When the accounts are asked for again: NOW skips the cached copy. */
enum class RefreshType { NOW, CACHED }
