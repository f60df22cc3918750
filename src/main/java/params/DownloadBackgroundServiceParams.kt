package params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the background-video service fetches: the videos of the screen named [prefix], for the
 * next start ([update] false) or as an update that replaces them later ([update] true).
 */
@Parcelize
data class DownloadBackgroundServiceParams(val prefix: String, val update: Boolean = false) : Parcelable
