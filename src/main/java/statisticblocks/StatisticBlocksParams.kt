package statisticblocks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The statistic blocks of a champ of a sport. */
@Parcelize
data class StatisticBlocksParams(val sportId: Long, val champId: Long) : Parcelable
