package org.melvorix.betting.core.zip.data.mappers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A game's id in the feed. */
@Parcelize
data class GameId(val value: Long) : Parcelable
