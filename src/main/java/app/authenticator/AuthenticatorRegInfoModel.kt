/*
 * Mutable pair of registration guid and secret, both defaulting to empty text.
 */
package app.authenticator

data class AuthenticatorRegInfoModel(var registrationGuid: String = "",
                                     var secret: String = "")
