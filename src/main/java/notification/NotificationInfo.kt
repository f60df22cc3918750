/*
 * Lets notification.NotificationInfo name the same type as model.NotificationInfo.
 */
package notification

typealias NotificationInfo = model.NotificationInfo
