/*
 * Wraps a NotificationInfo as a list item that can also be parceled. Its properties are copied
 * from item at construction, and the layout is chosen from status. Parceling delegates to
 * AuthenticatorInfoParceler, so the wrapped item is written and a fresh one is read back.
 */
package app.authenticator.notification

import android.os.Parcel
import android.os.Parcelable
import model.NotificationInfo
import org.melvorix.authenticator.impl.R
import org.melvorix.authenticator.impl.domain.models.NotificationStatus
import recycler.LayoutItem

class NotificationItem(val item: NotificationInfo) : LayoutItem(), Parcelable {
    val key = item.key
    val order = item.order
    val header = item.header
    /**
     * This is the only mutable copy. writeToParcel writes item, not these properties, so a
     * reassigned subtitle is lost after a parcel round trip.
     */
    var subtitle = item.subtitle
    val date = item.date
    val code = item.code
    val message = item.message
    val details = item.details
    val osType = item.osType
    val summary = item.summary
    val caption = item.caption
    val operationType = item.operationType
    val tag = item.tag
    val status = item.status
    val priority = item.priority
    val sortIndex = item.sortIndex
    val createdAt = item.createdAt
    val link = item.link

    /**
     * ACTIVE uses the regular layout; every other status gets the expired one.
     */
    override fun getLayoutResId() =
        if (status == NotificationStatus.ACTIVE) R.layout.item_authenticator else R.layout.item_authenticator_expired

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (AuthenticatorInfoParceler) { item.writeNotificationInfo(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<NotificationItem> {
        override fun createFromParcel(parcel: Parcel): NotificationItem {
            return NotificationItem(AuthenticatorInfoParceler.readNotificationInfo(parcel))
        }

        override fun newArray(size: Int): Array<NotificationItem?> {
            return arrayOfNulls(size)
        }
    }
}
