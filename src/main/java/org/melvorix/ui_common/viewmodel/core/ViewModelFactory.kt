package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/** Makes each view model class from its provider in [providers]. */
open class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, Provider<out ViewModel>>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
            ?: throw IllegalArgumentException("No view model provider for $modelClass")
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }
}
