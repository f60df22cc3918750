/*
 * Stores each tracked element's height under its key through the trackHeight modifier and reads it
 * back with height. Keys never measured read as 0, and a key reused by two elements keeps
 * whichever changed size last.
 */
package org.melvorix.cyber.game.core.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/** The heights of a game screen's composed parts, by key, in pixels, as they were laid out last. */
class ComposeHeightTracker {
    private val heights = mutableMapOf<String, Int>()

    /**
     * Zero also means the element has not been laid out yet.
     */
    fun height(key: String): Int = heights[key] ?: 0

    internal fun update(key: String, height: Int) {
        heights[key] = height
    }
}

/**
 * onSizeChanged reports only size changes, so the map keeps the last measured height. It is a
 * plain map, not Compose state, so reading it triggers no recomposition.
 */
fun Modifier.trackHeight(key: String, tracker: ComposeHeightTracker): Modifier = onSizeChanged { tracker.update(key, it.height) }
