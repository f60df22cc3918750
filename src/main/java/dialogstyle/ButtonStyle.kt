/*
 * Parcels a button style as its name and reads it back with valueOf.
 */
package dialogstyle

import android.os.Parcel
import android.os.Parcelable

/** The look of an action dialog's buttons, written into and read from a parcel by name. */
enum class ButtonStyle : Parcelable {
    PRIMARY,
    SECONDARY;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * The companion is named CREATOR, which is the name the Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<ButtonStyle> {
        /**
         * A missing name fails the !! check, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ButtonStyle = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ButtonStyle?> = arrayOfNulls(size)
    }
}
