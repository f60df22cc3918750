/*
 * Casino screens for other sections; MenuSectionScreen calls createTabScreen for the Categories
 * tab, not in a new screen.
 */
package org.melvorix.casino.navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The casino screens that the rest of the app opens. */
interface CasinoScreenFactory {
    fun newCasinoFragmentScreen(openGames: Boolean, tab: CasinoTab): FragmentScreen

    fun createTabScreen(needToOpenInNewScreen: Boolean, tab: CasinoTab): FragmentScreen

    fun createCategoryScreen(title: String, categoryId: Long): FragmentScreen
}
