package org.melvorix.security.api.presentation.models

/** How a phone change is confirmed. */
enum class ChangePhoneNumberType { BY_SMS, BY_AUTHENTICATOR }

/** What a confirmation SMS is sent for. */
enum class SendConfirmationSMSType { ACTIVATION, PASSWORD_CHANGE }
