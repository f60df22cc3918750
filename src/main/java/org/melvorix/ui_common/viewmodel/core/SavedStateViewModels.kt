package org.melvorix.ui_common.viewmodel.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Makes a view model from the fragment's saved state. */
fun interface SavedStateViewModelFactory<VM : ViewModel> {
    fun get(savedStateHandle: SavedStateHandle): VM
}

/** The fragment's view model, made by the [factory] with a SavedStateHandle over its arguments. */
inline fun <reified VM : ViewModel> Fragment.savedStateViewModels(
    noinline factory: () -> SavedStateViewModelFactory<out VM>,
): Lazy<VM> = viewModels {
    object : AbstractSavedStateViewModelFactory(this, arguments) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return factory().get(handle) as T
        }
    }
}
