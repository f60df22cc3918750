/*
 * Implements SecurityScreensApi by returning a new SecuritySettingsScreen on every
 * securityScreen() call.
 */
package app.security.screens

import com.github.terrakok.cicerone.Screen
import securityapi.SecurityScreensApi
import settings.SecuritySettingsScreen

class SecurityScreensFactory : SecurityScreensApi {
    override fun securityScreen(): Screen {
        return SecuritySettingsScreen()
    }
}
