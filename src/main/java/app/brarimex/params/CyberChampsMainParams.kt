package app.brarimex.params

import android.os.Parcel
import android.os.Parcelable
import cyber.CyberGamesPage

/**
 * Serializes a page, a sport id, an initial live-position flag and discipline ids so they can pass
 * between components. writeToParcel and CREATOR share one fixed field order that both must keep.
 */
data class CyberChampsMainParams(
    val brariMexPage: CyberGamesPage,
    val sportId: Long,
    val initLivePosition: Boolean,
    val disciplineIds: List<Long>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The nested page is written first, so createFromParcel must read it before the
            // primitive fields.
            writeParcelable(brariMexPage, flags)
            writeLong(sportId)
            // The boolean is encoded as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (initLivePosition) 1 else 0)
            // The list is count-prefixed, so three ids write 3 and then three longs, while zero
            // ids write only 0.
            writeInt(disciplineIds.size)
            disciplineIds.forEach(this::writeLong)
        }
    }

    override fun describeContents() = 0

    class CyberChampsMainParamsCreator : Parcelable.Creator<CyberChampsMainParams> {

        /**
         * The non-null assertion on the page throws if the parcel holds null in that slot.
         */
        override fun createFromParcel(parcel: Parcel) = CyberChampsMainParams(
            brariMexPage = parcel.readParcelable(CyberChampsMainParams::class.java.classLoader)!!,
            sportId = parcel.readLong(),
            initLivePosition = parcel.readInt() != 0,
            disciplineIds = List(parcel.readInt()) { parcel.readLong() }
        )

        override fun newArray(size: Int) = arrayOfNulls<CyberChampsMainParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyberChampsMainParams> = CyberChampsMainParamsCreator()
    }
}
