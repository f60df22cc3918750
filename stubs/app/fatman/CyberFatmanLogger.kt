/*
 * Stand-in for the screen-analytics SDK of the cyber section: it keeps each screen event it is
 * given, in order, and writes it to the log.
 */
package fatman

import android.util.Log

class CyberFatmanLogger {
    val screens = mutableListOf<Pair<String, String>>()

    fun logScreen(screenName: String, section: String) {
        screens += screenName to section
        Log.d("CyberFatmanLogger", "$section/$screenName")
    }
}
