package entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The game whose push subscriptions a screen edits. */
@Parcelize
data class NotificationContainerScreenParams(val gameId: Long, val sportId: Long, val isLive: Boolean) : Parcelable
