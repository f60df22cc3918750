package org.melvorix.ui_common.moxy.fragments

import moxy.MvpAppCompatFragment

/** The Moxy fragment base of the tab screens. */
abstract class IntellijFragment : MvpAppCompatFragment() {

    /** Called when the tab holding this screen is shown again. */
    open fun onTabShown() = Unit

    /** Whether the main tab bar is shown with this screen. */
    open fun showNavBar(): Boolean = true
}
