package com.melvorix.onexuser.domain.exceptions

/**
 * The server's answer to a sign-in from a new place: [question] to confirm it, and how it may be
 * confirmed.
 */
class NewPlaceException(
    val question: String,
    val hasAuthenticator: Boolean,
    val smsSendConfirmation: Boolean,
    val confirmationCodeNotRequired: Boolean,
) : Exception(question)
