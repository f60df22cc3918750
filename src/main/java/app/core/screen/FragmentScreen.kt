/*
 * An alias, so these screens are Cicerone's own FragmentScreen type.
 */
package app.core.screen

typealias FragmentScreen = com.github.terrakok.cicerone.androidx.FragmentScreen
