package org.melvorix.ui_common.viewmodel.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Builds a view model with the SavedStateHandle of its owner. */
fun interface SavedStateViewModelFactory<VM : ViewModel> {
    fun create(savedStateHandle: SavedStateHandle): VM
}

inline fun <reified VM : ViewModel> Fragment.savedStateViewModels(
    noinline factory: () -> SavedStateViewModelFactory<VM>,
): Lazy<VM> = viewModels {
    object : AbstractSavedStateViewModelFactory(this, arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            factory().create(handle) as T
    }
}
