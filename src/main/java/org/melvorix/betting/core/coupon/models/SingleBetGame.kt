package org.melvorix.betting.core.coupon.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The game that a single bet is made on. */
@Parcelize
data class SingleBetGame(val gameId: Long, val name: String = "") : Parcelable
