/*
 * An enum of two values, SECURITY and PERSONAL_DATA, carrying no data.
 */
package org.melvorix.security.api.navigation

/** A screen of the security section that a flow returns to. */
enum class SecurityNavigationScreen {
    SECURITY, PERSONAL_DATA
}
