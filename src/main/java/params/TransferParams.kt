package params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The transfer screen's sub-sport and sport. */
@Parcelize
data class TransferParams(val subSportId: Long, val sportId: Long) : Parcelable
