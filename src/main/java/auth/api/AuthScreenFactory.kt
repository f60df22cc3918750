/*
 * Declares how the sign-in screen is created from its opening parameters.
 */
package auth.api

import auth.api.model.AuthScreenParams
import com.github.terrakok.cicerone.Screen

/** The sign-in screen: logging in, or registering. */
interface AuthScreenFactory {
    fun createScreen(params: AuthScreenParams): Screen
}
