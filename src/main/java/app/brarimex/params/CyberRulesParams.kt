package app.brarimex.params

import android.os.Parcel
import android.os.Parcelable

/**
 * Bundles a background URL string and the int rulesRes, and parcels them string first and int
 * second, reading them back in that order.
 */
data class CyberRulesParams(
    val backgroundUrl: String,
    val rulesRes: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(backgroundUrl)
            writeInt(rulesRes)
        }
    }

    override fun describeContents() = 0

    class CyberRulesParamsCreator : Parcelable.Creator<CyberRulesParams> {

        override fun createFromParcel(parcel: Parcel) = CyberRulesParams(
            backgroundUrl = parcel.readString()!!,
            rulesRes = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<CyberRulesParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyberRulesParams> = CyberRulesParamsCreator()
    }
}
