/*
 * Stand-in for the analytics SDK behind the cyber section's page and section events: it keeps the
 * events it is given, in order, and writes each to the log.
 */
package org.melvorix.analytics.domain.scope

import android.util.Log

class BrariMexAnalytics {
    val events = mutableListOf<String>()

    fun logPage(page: String) = log("page:$page")

    fun logSection(section: String) = log("section:$section")

    private fun log(event: String) {
        events += event
        Log.d("BrariMexAnalytics", event)
    }
}
