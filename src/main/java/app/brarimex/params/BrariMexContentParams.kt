/*
 * Carries a page and its parent section between Android components by writing both as nested
 * Parcelables and reading them back in the same order through CREATOR.
 */
package app.brarimex.params

import android.os.Parcel
import android.os.Parcelable
import cyber.CyberGamesPage
import cyber.CyberGamesSection

data class BrariMexContentParams(
    val brariMexPage: CyberGamesPage,
    val parentSection: CyberGamesSection,
) : Parcelable {

    /**
     * Parcel reads are positional, so the write order here must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(brariMexPage, flags)
        dest.writeParcelable(parentSection, flags)
    }

    override fun describeContents() = 0

    class BrariMexContentParamsCreator : Parcelable.Creator<BrariMexContentParams> {

        /**
         * Both reads use this class's loader and assert non-null, so a parcel holding null for
         * either field throws.
         */
        override fun createFromParcel(parcel: Parcel) = BrariMexContentParams(
            brariMexPage = parcel.readParcelable(BrariMexContentParams::class.java.classLoader)!!,
            parentSection = parcel.readParcelable(BrariMexContentParams::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<BrariMexContentParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrariMexContentParams> = BrariMexContentParamsCreator()
    }
}
