package app.brarimex.params

import android.os.Parcel
import android.os.Parcelable

/**
 * Packs subSportId and sportId as two longs, and CREATOR reads them back positionally.
 */
data class LeaderBoardScreenParams(
    val subSportId: Long,
    val sportId: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Both fields are Long, so changing the write order without changing createFromParcel
            // would silently swap the ids instead of failing.
            writeLong(subSportId)
            writeLong(sportId)
        }
    }

    override fun describeContents() = 0

    class LeaderBoardScreenParamsCreator : Parcelable.Creator<LeaderBoardScreenParams> {

        override fun createFromParcel(parcel: Parcel) = LeaderBoardScreenParams(
            subSportId = parcel.readLong(),
            sportId = parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<LeaderBoardScreenParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderBoardScreenParams> = LeaderBoardScreenParamsCreator()
    }
}
