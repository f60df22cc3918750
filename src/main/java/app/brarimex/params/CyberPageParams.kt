package app.brarimex.params

import android.os.Parcel
import android.os.Parcelable
import cyber.CyberGamesPage
import cyber.CyberGamesSection

/**
 * Page arguments for each screen kind. Each subclass writes its own fields and has its own
 * CREATOR, since the sealed parent cannot be instantiated.
 */
sealed class CyberPageParams(
    open val page: CyberGamesPage
) : Parcelable {

    data class Common(
        override val page: CyberGamesPage,
        val parentSection: CyberGamesSection,
    ) : CyberPageParams(page) {

        override fun describeContents() = 0

        /**
         * Common and Content share the same layout, page then parentSection, so the concrete class
         * depends only on which CREATOR reads it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(page, flags)
            dest.writeParcelable(parentSection, flags)
        }

        class CommonPageParamsCreator : Parcelable.Creator<Common> {

            override fun createFromParcel(parcel: Parcel) = Common(
                page = parcel.readParcelable(Common::class.java.classLoader)!!,
                parentSection = parcel.readParcelable(Common::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Common?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Common> = CommonPageParamsCreator()
        }
    }

    data class Content(
        override val page: CyberGamesPage,
        val parentSection: CyberGamesSection,
    ) : CyberPageParams(page) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(page, flags)
            dest.writeParcelable(parentSection, flags)
        }

        class ContentPageParamsCreator : Parcelable.Creator<Content> {

            override fun createFromParcel(parcel: Parcel) = Content(
                page = parcel.readParcelable(Content::class.java.classLoader)!!,
                parentSection = parcel.readParcelable(Content::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Content?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Content> = ContentPageParamsCreator()
        }
    }

    /**
     * Disciplines carries only the page, so its parcel holds a single parcelable.
     */
    data class Disciplines(
        override val page: CyberGamesPage,
    ) : CyberPageParams(page) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(page, flags)
        }

        class DisciplinesPageParamsCreator : Parcelable.Creator<Disciplines> {

            override fun createFromParcel(parcel: Parcel) = Disciplines(
                page = parcel.readParcelable(Disciplines::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Disciplines?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Disciplines> = DisciplinesPageParamsCreator()
        }
    }
}
