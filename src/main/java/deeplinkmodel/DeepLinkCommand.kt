/*
 * Turns an Android Uri into its path segments and its query parameters.
 */
package deeplinkmodel

import android.net.Uri

/** A deep link to open: its path segments and query parameters. */
data class DeepLinkCommand(val path: List<String>, val params: Map<String, String>) {
    companion object {
        /**
         * Each name keeps only its first value, and a null value becomes an empty string.
         */
        fun from(uri: Uri) = DeepLinkCommand(uri.pathSegments, uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() })
    }
}
