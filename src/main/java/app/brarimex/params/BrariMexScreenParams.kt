package app.brarimex.params

import android.os.Parcel
import android.os.Parcelable

/**
 * Flattens a sport id, live flag, page type and id list into a Parcel, and CREATOR rebuilds them
 * by reading in the same fixed order.
 */
data class BrariMexScreenParams(
    val sportId: Long,
    val live: Boolean,
    val pageType: Int,
    val champIds: List<Long>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(sportId)
            // The flag is stored as 1 or 0, and on reading any nonzero int becomes true.
            writeInt(if (live) 1 else 0)
            writeInt(pageType)
            // The size prefix tells the reader how many longs follow, so a list [5, 9] is written
            // as 2, 5, 9.
            writeInt(champIds.size)
            champIds.forEach(this::writeLong)
        }
    }

    override fun describeContents() = 0

    class BrariMexScreenParamsCreator : Parcelable.Creator<BrariMexScreenParams> {

        override fun createFromParcel(parcel: Parcel) = BrariMexScreenParams(
            sportId = parcel.readLong(),
            live = parcel.readInt() != 0,
            pageType = parcel.readInt(),
            champIds = List(parcel.readInt()) { parcel.readLong() }
        )

        override fun newArray(size: Int) = arrayOfNulls<BrariMexScreenParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrariMexScreenParams> = BrariMexScreenParamsCreator()
    }
}
