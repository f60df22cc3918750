package dialogstyle

import android.os.Parcel
import android.os.Parcelable

/** Which of the dialog's buttons is drawn as the accent one. */
data class ButtonStyle(val accentButtonIndex: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(accentButtonIndex)

    companion object CREATOR : Parcelable.Creator<ButtonStyle> {
        override fun createFromParcel(parcel: Parcel): ButtonStyle = ButtonStyle(parcel.readInt())

        override fun newArray(size: Int): Array<ButtonStyle?> = arrayOfNulls(size)
    }
}
