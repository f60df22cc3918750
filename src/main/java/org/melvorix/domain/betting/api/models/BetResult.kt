package org.melvorix.domain.betting.api.models

/** A placed bet: its id on the server and the account's money after it. */
data class BetResult(val betId: String, val balanceId: Long, val newBalance: Double, val coefficient: Double)
