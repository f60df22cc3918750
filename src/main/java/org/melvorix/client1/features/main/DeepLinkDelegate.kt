/*
 * Holds the latest deep link in a StateFlow. onNewIntent stores a link only when the intent has
 * data. Observers get the current link at once and each later one, and the null that clear sets is
 * filtered out. A link equal to the one held is not emitted again unless it was cleared in
 * between.
 */
package org.melvorix.client1.features.main

import android.content.Intent
import deeplinkmodel.DeepLinkCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** Holds the deep link of the last intent that carried one, until it is cleared. */
class DeepLinkDelegate {
    private val deepLink = MutableStateFlow<DeepLinkCommand?>(null)

    fun onNewIntent(intent: Intent) {
        intent.data?.let { deepLink.value = DeepLinkCommand.from(it) }
    }

    fun observeDeepLinks(): Flow<DeepLinkCommand> = deepLink.filterNotNull()

    fun clear() {
        deepLink.value = null
    }
}
