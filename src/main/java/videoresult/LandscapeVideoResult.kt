package videoresult

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the full-screen player hands back when it closes: whether the video was still playing. */
@Parcelize
data class LandscapeVideoResult(val playing: Boolean) : Parcelable
