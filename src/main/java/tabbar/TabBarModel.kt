/*
 * Describes the tab bar as its tabs plus a type, and derives the coupon glyph from that type.
 */
package tabbar

import androidx.annotation.DrawableRes
import icons.R as IconsR
import org.melvorix.uikit.components.tabbar.TabBarType

data class TabItem(
    val tag: String,
    val name: String,
    @DrawableRes val icon: Int,
    @DrawableRes val iconBackground: Int?,
    val shouldUseTabBarBackgroundAsIconBackground: Boolean,
)

data class TabBarModel(val tabs: List<TabItem>, val type: TabBarType)

/**
 * Picks the main coupon glyph only when the type marks a main button; every other type gets the
 * plain glyph.
 */
@DrawableRes
fun getCouponIcon(type: TabBarType): Int =
    if (type.mainButton) IconsR.drawable.ic_glyph_coupon_main else IconsR.drawable.ic_glyph_coupon
