/*
 * A Parcelable filter value that pairs a NotificationPeriod with a title and a start/end range in
 * milliseconds. The defaults give an all-time period with an empty title and both bounds at zero.
 */
package app.authenticator.notification

import android.os.Parcel
import android.os.Parcelable
import org.melvorix.authenticator.impl.util.NotificationPeriod

data class NotificationPeriodInfo(
    val period: NotificationPeriod = NotificationPeriod.ALL_TIME,
    val title: String = "",
    val periodStartMillis: Long = 0L,
    val periodEndMillis: Long = 0L
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by name, so createFromParcel rebuilds it with valueOf, which throws
        // if the name no longer exists. The read order matches this write order.
        dest.writeString(period.name)
        dest.writeString(title)
        dest.writeLong(periodStartMillis)
        dest.writeLong(periodEndMillis)
    }

    companion object CREATOR : Parcelable.Creator<NotificationPeriodInfo> {
        override fun createFromParcel(parcel: Parcel): NotificationPeriodInfo {
            return NotificationPeriodInfo(
                NotificationPeriod.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<NotificationPeriodInfo?> {
            return arrayOfNulls(size)
        }
    }
}
