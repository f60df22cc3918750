/*
 * Implementations supply the Cicerone screen that opens the mailing settings.
 */
package mailingapi

import com.github.terrakok.cicerone.Screen

/** Gives the screen where the user manages the mailings sent to him. */
interface MailingScreenProvider {
    fun createScreen(): Screen
}
