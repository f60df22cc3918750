package broadcastparams

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The broadcast of a game: the game, its sport and the video stream's id. */
@Parcelize
data class GameBroadcastingParams(val gameId: Long, val sportId: Long, val videoId: String) : Parcelable
