package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** The view-model factory that the make-bet and settings screens are injected with. */
class InjectedViewModelFactory(providers: Map<Class<out ViewModel>, Provider<out ViewModel>>) : ViewModelFactory(providers)
