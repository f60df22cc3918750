/*
 * Holds one user id, 0 until setUserId stores a value; later calls overwrite it.
 */
package org.melvorix.analytics.domain

/** The app's analytics: the user that later events belong to. Nothing is sent anywhere here. */
class AnalyticsTracker {
    var userId: Long = 0L
        private set

    fun setUserId(userId: Long) {
        this.userId = userId
    }
}
