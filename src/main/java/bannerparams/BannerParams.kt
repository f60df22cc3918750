/*
 * Says how a banner collection is drawn.
 */
package bannerparams

import org.melvorix.uikit.components.bannercollection.BannerCollectionStyle

data class BannerParams(val style: BannerCollectionStyle, val showTitle: Boolean, val iconSize: Int) {
    /**
     * The when has no else branch, so a new BannerCollectionStyle constant will not compile until
     * it gets a size here.
     */
    companion object {
        /** The icon side in dp for a style. */
        fun getIconSize(style: BannerCollectionStyle): Int = when (style) {
            BannerCollectionStyle.RECTANGLE_HORIZONTAL -> 40
            BannerCollectionStyle.SQUARE_S -> 56
            BannerCollectionStyle.SQUARE_L -> 96
        }
    }
}
