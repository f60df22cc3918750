/*
 * Each implementation returns the Cicerone screen of its one feature.
 */
package navigation

import com.github.terrakok.cicerone.Screen

/** Gives one feature's screen. */
interface ScreenFactory {
    fun createScreen(): Screen
}
