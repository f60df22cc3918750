/*
 * Adapts a creation lambda to the saved-state view model factory interface.
 */
package org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory

/** Makes the bet constructor's make-bet view model over the screen's saved state. */
class MakeBetSimpleViewModelFactory(private val create: (SavedStateHandle) -> MakeBetSimpleViewModel) :
    SavedStateViewModelFactory<MakeBetSimpleViewModel> {
    /**
     * Every call runs the lambda anew, giving a new view model.
     */
    override fun get(savedStateHandle: SavedStateHandle) = create(savedStateHandle)
}
