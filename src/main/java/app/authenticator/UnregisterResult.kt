/*
 * Immutable pair of an unregistration guid and a secret.
 */
package app.authenticator

data class UnregisterResult(val unregistrationGuid: String, val secret: String)
