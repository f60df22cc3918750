/*
 * Carries the texts and options of an alert dialog and flattens them into an Android Parcel so
 * they can pass through a Bundle or Intent. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field therefore means changing both methods together. The nullable buttonStyle and
 * typeButtonPlacement are each guarded by an int marker, and the enums travel by their constant
 * names.
 */
package dialog.fields

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import dialogstyle.ButtonStyle
import org.melvorix.uikit.components.dialog.AlertType
import org.melvorix.uikit.components.dialog.utils.TypeButtonPlacement

data class DialogFields(
    val title: CharSequence? = null,
    val message: CharSequence? = null,
    val firstTextButton: CharSequence,
    val secondTextButton: CharSequence? = null,
    val thirdTextButton: CharSequence? = null,
    val requestKey: String? = null,
    val checkerText: CharSequence? = null,
    val buttonStyle: ButtonStyle? = null,
    val typeButtonPlacement: TypeButtonPlacement? = null,
    val lottieAnimation: Int = 0,
    val alertType: AlertType,
) : Parcelable {
    /**
     * No field is a file descriptor, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CharSequence fields go through TextUtils, which keeps the spans of styled text rather
        // than flattening it to a plain String.
        TextUtils.writeToParcel(title, dest, flags)
        TextUtils.writeToParcel(message, dest, flags)
        // firstTextButton is the only non-null text, and the reader asserts it with !!, so a
        // parcel written elsewhere with null in this slot fails to load.
        TextUtils.writeToParcel(firstTextButton, dest, flags)
        TextUtils.writeToParcel(secondTextButton, dest, flags)
        TextUtils.writeToParcel(thirdTextButton, dest, flags)
        // requestKey is a plain String, so it uses writeString and is read back with readString,
        // not with the CharSequence creator.
        dest.writeString(requestKey)
        TextUtils.writeToParcel(checkerText, dest, flags)
        // Nullable values are preceded by a 0 (absent) or 1 (present) marker
        if (buttonStyle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            buttonStyle.writeToParcel(dest, flags)
        }
        if (typeButtonPlacement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name, so renaming a constant makes valueOf throw
            // IllegalArgumentException when a parcel written under the old name is read.
            dest.writeString(typeButtonPlacement.name)
        }
        // Written without a marker, so the default 0 makes the round trip as an ordinary value.
        dest.writeInt(lottieAnimation)
        dest.writeString(alertType.name)
    }

    companion object CREATOR : Parcelable.Creator<DialogFields> {
        override fun createFromParcel(parcel: Parcel): DialogFields {
            // Each read must match the write order above. Reading one slot out of place shifts
            // every later field.
            val title: CharSequence? = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val message: CharSequence? = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val firstTextButton: CharSequence? =
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val secondTextButton: CharSequence? =
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val thirdTextButton: CharSequence? =
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val requestKey: String? = parcel.readString()
            val checkerText: CharSequence? =
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            // Kotlin evaluates named arguments in the order they appear at the call site. The
            // readInt and readString calls inside this argument list therefore consume the parcel
            // in the listed order, which must stay the same as the write order.
            return DialogFields(
                title = title,
                message = message,
                firstTextButton = firstTextButton!!,
                secondTextButton = secondTextButton,
                thirdTextButton = thirdTextButton,
                requestKey = requestKey,
                checkerText = checkerText,
                buttonStyle = if (parcel.readInt() == 0) null else ButtonStyle.createFromParcel(
                    parcel
                ),
                typeButtonPlacement = if (parcel.readInt() == 0) null else
                    TypeButtonPlacement.valueOf(parcel.readString()!!),
                lottieAnimation = parcel.readInt(),
                alertType = AlertType.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<DialogFields?> {
            return arrayOfNulls(size)
        }
    }
}
