/*
 * Converts a NotificationInfo to and from an Android Parcel by hand, one field at a time.
 * writeNotificationInfo pushes eighteen fields as strings, ints and serializables in a fixed
 * sequence. readNotificationInfo pulls them back in that same sequence to build a new
 * NotificationInfo. Adding, removing or reordering a field therefore means changing both functions
 * together.
 */
package app.authenticator.notification

import android.os.Parcel
import com.melvorix.onexuser.domain.user.model.OsType
import java.util.Date
import model.NotificationInfo
import org.melvorix.authenticator.impl.domain.models.AuthenticatorOperationType
import org.melvorix.authenticator.impl.domain.models.NotificationStatus

/**
 * Holds no state; the caller supplies the parcel for each read or write.
 */
object AuthenticatorInfoParceler {
    // Field order must match writeNotificationInfo.
    fun readNotificationInfo(parcel: Parcel): NotificationInfo = NotificationInfo(
        key = parcel.readString() ?: "",
        order = parcel.readInt(),
        header = parcel.readString() ?: "",
        subtitle = parcel.readString() ?: "",
        date = parcel.readSerializable() as Date,
        code = parcel.readInt(),
        message = parcel.readString() ?: "",
        details = parcel.readString() ?: "",
        osType = parcel.readSerializable() as OsType,
        summary = parcel.readString() ?: "",
        caption = parcel.readString() ?: "",
        operationType = parcel.readSerializable() as AuthenticatorOperationType,
        tag = parcel.readString() ?: "",
        status = parcel.readSerializable() as NotificationStatus,
        priority = parcel.readInt(),
        sortIndex = parcel.readInt(),
        createdAt = parcel.readSerializable() as Date,
        link = parcel.readString() ?: "",
    )

    /**
     * This is a member extension, so callers need the object in scope, as NotificationItem does
     * with with(AuthenticatorInfoParceler). Dates and enums go through Java serialization and are
     * cast back without a null check, so each must be non-null when written. A null string comes
     * back as an empty one.
     */
    fun NotificationInfo.writeNotificationInfo(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(order)
        parcel.writeString(header)
        parcel.writeString(subtitle)
        parcel.writeSerializable(date)
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeString(details)
        parcel.writeSerializable(osType)
        parcel.writeString(summary)
        parcel.writeString(caption)
        parcel.writeSerializable(operationType)
        parcel.writeString(tag)
        parcel.writeSerializable(status)
        parcel.writeInt(priority)
        parcel.writeInt(sortIndex)
        parcel.writeSerializable(createdAt)
        parcel.writeString(link)
    }
}
