package org.melvorix.ui_common.router

/** The main screen's tabs; [tag] names a tab's fragment. */
sealed class NavBarScreenTypes(val tag: String) {
    class Popular : NavBarScreenTypes("POPULAR_TAG")

    object Favorite : NavBarScreenTypes("FAVORITES_TAG")

    class Coupon : NavBarScreenTypes("COUPON_TAG")

    /** The bet history, opened at a kind of bets ([historyTypeId]) of an account ([balanceId]); 0 for the defaults. */
    class History(val historyTypeId: Int = 0, val balanceId: Long = 0L) : NavBarScreenTypes("HISTORY_TAG")

    class Menu : NavBarScreenTypes("MENU_TAG")
}

/** A tab to show; [newRootScreen] when its screens start over. */
data class NavBarCommandState(val screenType: NavBarScreenTypes, val newRootScreen: Boolean)
