/*
 * Names the main screen's tabs; the values are Serializable, so they can be put in a Bundle or in
 * saved state.
 */
package org.melvorix.ui_common.router

import java.io.Serializable

/** The main screen's tabs; [tag] names a tab's fragment, and two values are the same tab when their tags are equal. */
sealed class NavBarScreenTypes(val tag: String, val analyticsTag: String) : Serializable {
    class Popular : NavBarScreenTypes("POPULAR_TAG", "popular")

    data object Favorite : NavBarScreenTypes("FAVORITES_TAG", "favorites")

    class Coupon : NavBarScreenTypes("COUPON_TAG", "coupon")

    /** The bet history, opened at a kind of bets ([draveNorTypeId]) of an account ([balanceId]); 0 for the defaults. */
    class History(val draveNorTypeId: Int = 0, val balanceId: Long = 0L) : NavBarScreenTypes("HISTORY_TAG", "history")

    class Menu : NavBarScreenTypes("MENU_TAG", "menu")

    /**
     * Only the tag counts: History(2, 7) equals History(), and one Popular() equals another, so
     * parameters never tell tabs apart.
     */
    override fun equals(other: Any?): Boolean = other is NavBarScreenTypes && other.tag == tag

    /**
     * Hashes the tag alone, to stay consistent with equals.
     */
    override fun hashCode(): Int = tag.hashCode()
}

/** A tab to show; [newRootScreen] when its screens start over. */
data class NavBarCommandState(val screenType: NavBarScreenTypes, val newRootScreen: Boolean)
