// Stand-in for the AppsFlyer attribution SDK: counts app starts and keeps the user id.
package org.melvorix.analytics.domain.trackers

class AppsFlyerLogger {
    @Volatile
    var appStarts = 0
        private set

    @Volatile
    var userId: Long? = null
        private set

    fun logAppStart() {
        appStarts++
    }

    fun setUserId(userId: Long) {
        this.userId = userId
    }
}
