/*
 * Builds a Cicerone Screen, with the caller choosing whether the navigation bar is shown.
 */
package app.navigation

import com.github.terrakok.cicerone.Screen

interface NavigationScreenFactory {
    fun createScreen(showNavBar: Boolean): Screen
}
