/*
 * A Parcelable filter value that pairs a NotificationType, defaulting to ALL, with a title.
 */
package app.authenticator.notification

import android.os.Parcel
import android.os.Parcelable
import org.melvorix.authenticator.impl.util.NotificationType

data class NotificationTypeInfo(
    val type: NotificationType = NotificationType.ALL,
    val title: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These are written as the enum name and then the title, the order createFromParcel reads
        // them in. Its !! relies on both being non-null, which these writes ensure.
        dest.writeString(type.name)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<NotificationTypeInfo> {
        override fun createFromParcel(parcel: Parcel): NotificationTypeInfo {
            return NotificationTypeInfo(
                NotificationType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotificationTypeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
