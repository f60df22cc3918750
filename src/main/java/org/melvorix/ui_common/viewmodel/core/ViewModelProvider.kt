package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.ViewModel

/** What a component injects into a screen to make its view model. */
interface ViewModelProvider<VM : ViewModel> : SavedStateViewModelFactory<VM>
