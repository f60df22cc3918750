/*
 * Declares the factory for the authenticator screen, opened with a message.
 */
package authenticator

import com.github.terrakok.cicerone.Screen

/** The authenticator's screen, opened with the server's [message] for it. */
interface AuthenticatorScreenFactory {
    fun createAuthenticatorScreen(message: String): Screen
}
