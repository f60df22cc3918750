package org.melvorix.ui_common.router

import java.io.Serializable

/** The main tab bar's tabs; two values are the same tab when their tags are equal. */
sealed class NavBarScreenTypes(val tag: String, val analyticsTag: String) : Serializable {
    class Popular : NavBarScreenTypes("POPULAR_TAG", "popular")

    data object Favorite : NavBarScreenTypes("FAVORITES_TAG", "favorites")

    class Coupon : NavBarScreenTypes("COUPON_TAG", "coupon")

    class History(val draveNorTypeId: Int = 0, val balanceId: Long = 0L) : NavBarScreenTypes("HISTORY_TAG", "history")

    class Menu : NavBarScreenTypes("MENU_TAG", "menu")

    override fun equals(other: Any?): Boolean = other is NavBarScreenTypes && other.tag == tag

    override fun hashCode(): Int = tag.hashCode()
}

/** Tells the main screen to show [screenType]'s tab; [newRootScreen] when the tab starts over. */
data class NavBarCommandState(val screenType: NavBarScreenTypes, val newRootScreen: Boolean)
