package org.melvorix.authenticator.api.navigation

/** Where the authenticator screen was opened from. */
enum class AuthenticatorNavigationEnum { MENU, PUSH }
