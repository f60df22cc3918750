/*
 * Enums behind the list's filter chips. The presenter matches NotificationType by its
 * operationType and turns NotificationPeriod days into a time window.
 */
package org.melvorix.authenticator.impl.util

import org.melvorix.authenticator.impl.domain.models.AuthenticatorOperationType

/** The operation kinds the list can be filtered by; ALL keeps every kind. */
enum class NotificationType(val operationType: AuthenticatorOperationType?) {
    /**
     * null means no type filter; the presenter checks for ALL before comparing operationType.
     */
    ALL(null),
    LOGIN(AuthenticatorOperationType.LOGIN),
    PASSWORD_CHANGE(AuthenticatorOperationType.PASSWORD_CHANGE),
    WITHDRAWAL(AuthenticatorOperationType.WITHDRAWAL),
}

/** How far back the list reaches; CUSTOM uses the dates the user picked. */
enum class NotificationPeriod(val days: Int) { ALL_TIME(0), DAY(1), WEEK(7), MONTH(30), CUSTOM(0) }
