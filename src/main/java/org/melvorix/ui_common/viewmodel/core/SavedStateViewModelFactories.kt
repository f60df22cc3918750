package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import params.FragmentParams

/** A provider factory over [factory], with a SavedStateHandle made from the screen's [params]. */
fun ViewModelFactory(factory: SavedStateViewModelFactory<*>, params: FragmentParams, owner: SavedStateRegistryOwner): ViewModelProvider.Factory =
    object : AbstractSavedStateViewModelFactory(owner, params.arguments) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return factory.get(handle) as T
        }
    }
