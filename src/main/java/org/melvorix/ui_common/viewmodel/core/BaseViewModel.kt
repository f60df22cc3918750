package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The app's view models; the [delegates] that hold part of a screen's logic share its scope and state. */
open class BaseViewModel(
    savedStateHandle: SavedStateHandle = SavedStateHandle(),
    delegates: List<ViewModelDelegate> = emptyList(),
) : ViewModel() {
    private val disposables = CompositeDisposable()

    init {
        delegates.forEach { it.attach(viewModelScope, savedStateHandle) }
    }

    /** Keeps an Rx subscription until the view model is cleared. */
    fun disposeOnCleared(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/** A part of a view model's logic, run in the view model's scope. */
abstract class ViewModelDelegate {
    lateinit var viewModelScope: CoroutineScope
        private set
    lateinit var savedStateHandle: SavedStateHandle
        private set

    open fun attach(viewModelScope: CoroutineScope, savedStateHandle: SavedStateHandle) {
        this.viewModelScope = viewModelScope
        this.savedStateHandle = savedStateHandle
    }
}
