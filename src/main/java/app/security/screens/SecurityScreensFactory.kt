package app.security.screens

import S4.q_2
import securityapi.SecurityScreensApi
import settings.SecuritySettingsScreen

/**
 * Returns SecuritySettingsScreen, not SecurityScreens.SecurityScreen, even though the method name
 * is the same.
 */
class SecurityScreensFactory : SecurityScreensApi {
    override fun securityScreen(): q_2 {
        return SecuritySettingsScreen()
    }
}
