package org.melvorix.authenticator.impl.domain.models

/** What the user is asked to confirm. */
enum class AuthenticatorOperationType { LOGIN, PASSWORD_CHANGE, WITHDRAWAL, UNKNOWN }

/** Where an operation stands: only ACTIVE ones can still be confirmed or declined. */
enum class NotificationStatus { ACTIVE, CONFIRMED, DECLINED, EXPIRED }
