package org.melvorix.betting.core.zip.model.bet

import java.io.Serializable

/** The bet of a single bet: its market group, type, parameter, coefficient and name. */
data class BetInfo(
    val groupId: Long,
    val betId: Long,
    val param: Double,
    val betCoef: Double,
    val betName: String,
    val blocked: Boolean = false,
) : Serializable
