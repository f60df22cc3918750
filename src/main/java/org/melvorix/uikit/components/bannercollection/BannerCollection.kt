package org.melvorix.uikit.components.bannercollection

import bannerparams.BannerParams

/** How a banner collection lays its banners out. */
enum class BannerCollectionStyle(val value: String) {
    RECTANGLE_HORIZONTAL("rectangle_horizontal"), SQUARE_S("square_s"), SQUARE_L("square_l");

    companion object {
        fun fromValue(value: String): BannerCollectionStyle = entries.find { it.value == value } ?: RECTANGLE_HORIZONTAL
    }
}

sealed class BannerCollectionModel {
    data class Loading(val params: BannerParams) : BannerCollectionModel()
}
