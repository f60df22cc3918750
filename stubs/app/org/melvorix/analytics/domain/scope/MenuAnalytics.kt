// Stand-in for the analytics SDK's menu events: keeps the tab clicks logged.
package org.melvorix.analytics.domain.scope

class MenuAnalytics {
    val tabClicks = mutableListOf<String>()

    fun logTabClick(tag: String) {
        tabClicks += tag
    }
}
