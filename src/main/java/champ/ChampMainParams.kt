/*
 * Parcelable arguments that identify a championship screen.
 */
package champ

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChampMainParams(val sportId: Long, val champId: Long, val champName: String, val gamesType: Int) : Parcelable
