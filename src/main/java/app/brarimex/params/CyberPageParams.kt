/*
 * Defines a closed family of parcelable parameters for cyber game pages, where every variant
 * exposes a page. Two variants also carry a parent section, and the third carries only the page.
 * Each subclass writes its own fields and has its own CREATOR that reads them back in the same
 * order. When one is written as a nested Parcelable, Android records the concrete class name and
 * uses it to find that class's CREATOR, so every subtype needs its own.
 */
package app.brarimex.params

import android.os.Parcel
import android.os.Parcelable
import cyber.CyberGamesPage
import cyber.CyberGamesSection

/**
 * The class is sealed, so a when expression over it can be exhaustive across the three nested
 * subtypes. Each subtype overrides page with its own data-class property.
 */
sealed class CyberPageParams(
    open val page: CyberGamesPage
) : Parcelable {

    /**
     * CommonPageParams and Content have identical fields and encoding and differ only in type, so
     * code must tell them apart by class, not by content.
     */
    data class CommonPageParams(
        override val page: CyberGamesPage,
        val parentSection: CyberGamesSection,
    ) : CyberPageParams(page) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(page, flags)
            dest.writeParcelable(parentSection, flags)
        }

        class CommonPageParamsCreator : Parcelable.Creator<CommonPageParams> {

            /**
             * The page is read before parentSection, mirroring writeToParcel, and a null in either
             * slot throws.
             */
            override fun createFromParcel(parcel: Parcel) = CommonPageParams(
                page = parcel.readParcelable(CommonPageParams::class.java.classLoader)!!,
                parentSection = parcel.readParcelable(CommonPageParams::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<CommonPageParams?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommonPageParams> = CommonPageParamsCreator()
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
     * Only the page is written, so the parcel holds a single nested Parcelable.
     */
    data class DisciplinesPageParams(
        override val page: CyberGamesPage,
    ) : CyberPageParams(page) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(page, flags)
        }

        class DisciplinesPageParamsCreator : Parcelable.Creator<DisciplinesPageParams> {

            override fun createFromParcel(parcel: Parcel) = DisciplinesPageParams(
                page = parcel.readParcelable(DisciplinesPageParams::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<DisciplinesPageParams?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DisciplinesPageParams> = DisciplinesPageParamsCreator()
        }
    }
}
