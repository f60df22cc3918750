// Stand-in for the analytics SDK (Firebase-style tracker): keeps what the app hands it.
package org.melvorix.analytics.domain

class AnalyticsTracker {
    @Volatile
    var userId: Long? = null
        private set

    fun setUserId(userId: Long) {
        this.userId = userId
    }
}
