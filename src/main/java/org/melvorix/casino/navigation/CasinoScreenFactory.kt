package org.melvorix.casino.navigation

import featurescreens.FeatureScreenFragment
import screens.AppScreen

/** The casino screen on one of its tabs; not in this part of the program (feature screen). */
class CasinoScreenFactory {
    fun newCasinoFragmentScreen(openGames: Boolean, tab: CasinoTab): AppScreen = FeatureScreenFragment.screen("Casino/$tab")

    fun createTabScreen(needToOpenInNewScreen: Boolean, tab: CasinoTab): AppScreen = newCasinoFragmentScreen(false, tab)

    fun createCategoryScreen(title: String, categoryId: Long): AppScreen = FeatureScreenFragment.screen("CasinoCategory/$categoryId/$title")
}
