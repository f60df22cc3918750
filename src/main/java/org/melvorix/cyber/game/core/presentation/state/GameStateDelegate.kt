/*
 * Base for the parts of a game view model that need its SavedStateHandle: attach stores the model
 * and the handle for subclasses to read, and the model calls clear from onCleared.
 */
package org.melvorix.cyber.game.core.presentation.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** A part of a game screen's view model that keeps the game's state across recreation. */
abstract class GameStateDelegate {
    /**
     * Reading it before attach throws.
     */
    protected lateinit var handle: SavedStateHandle
        private set
    protected lateinit var screenModel: ViewModel
        private set

    open fun attach(viewModel: ViewModel, savedStateHandle: SavedStateHandle) {
        screenModel = viewModel
        handle = savedStateHandle
    }

    abstract fun clear()
}

/** The game that a cyber game screen shows; [feedKind] is true for a live game. */
data class CyberGameStateParams(val sportId: Long, val gameId: Long, val feedKind: Boolean)
