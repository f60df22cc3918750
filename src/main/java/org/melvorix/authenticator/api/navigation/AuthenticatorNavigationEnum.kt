package org.melvorix.authenticator.api.navigation

/** Where the authenticator was opened from. */
enum class AuthenticatorNavigationEnum { MENU }
