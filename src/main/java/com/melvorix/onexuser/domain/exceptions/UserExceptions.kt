/*
 * Unchecked exceptions for session failures. UserSession.withToken throws UnauthorizedException
 * when there is no token or on HTTP 401, and NotAllowedLocationException on 403.
 */
package com.melvorix.onexuser.domain.exceptions

class UnauthorizedException : RuntimeException("User is not authorized")

class NotValidRefreshTokenException : RuntimeException("Refresh token is not valid")

/** The server refuses the user's location. */
class NotAllowedLocationException : RuntimeException("Location is not allowed")

/** No country of the server's list has the asked id. */
class UnknownCountryCodeException : RuntimeException("Unknown country")
