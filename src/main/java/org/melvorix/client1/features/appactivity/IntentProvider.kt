/*
 * Relays activity intents to collectors through a shared flow.
 */
package org.melvorix.client1.features.appactivity

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The intents the activity is started or resumed with, the latest one first. */
class IntentProvider {
    /**
     * The replay slot serves new collectors; the eight extra slots let the non-suspending tryEmit
     * go through while collectors lag.
     */
    private val intents = MutableSharedFlow<Intent>(replay = 1, extraBufferCapacity = 8)

    fun onIntent(intent: Intent) {
        intents.tryEmit(intent)
    }

    fun observeIntents(): Flow<Intent> = intents
}
