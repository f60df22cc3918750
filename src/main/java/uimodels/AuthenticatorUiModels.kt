/*
 * Models parts of the authenticator screen: filter chips that take their title from the type or
 * period they hold, and a message sent when an operation's timer runs out.
 */
package uimodels

import app.authenticator.notification.NotificationPeriodInfo
import app.authenticator.notification.NotificationTypeInfo

/** A chip of an active filter above the authenticator cards; tapping it drops that filter. */
sealed class FilterItem(val title: String) {
    class Type(val info: NotificationTypeInfo) : FilterItem(info.title)
    class Period(val info: NotificationPeriodInfo) : FilterItem(info.title)
}

/** Sent by a card whose timer ran out: the operation [key] has expired. */
data class AuthenticatorTimer(val key: String)
