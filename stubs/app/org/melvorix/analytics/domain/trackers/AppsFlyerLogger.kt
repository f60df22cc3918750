// Stand-in for the AppsFlyer attribution SDK: counts app starts, keeps the user id and gives the
// install's id, made once and kept.
package org.melvorix.analytics.domain.trackers

import android.content.Context
import java.util.UUID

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

    fun getAppsFlyerUID(context: Context): String {
        val preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE)
        return preferences.getString("uid", null) ?: UUID.randomUUID().toString().also { preferences.edit().putString("uid", it).apply() }
    }
}
