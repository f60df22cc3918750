package org.melvorix.betting.core.zip.model.bet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The outcome that a bet is made on ([betId]) and its coefficient. */
@Parcelize
data class BetInfo(
    val betId: Long,
    val coef: Double,
    val groupId: Long = 0L,
    val param: Double = 0.0,
    val betName: String = "",
    val blocked: Boolean = false,
) : Parcelable
