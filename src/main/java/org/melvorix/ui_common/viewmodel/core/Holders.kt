package org.melvorix.ui_common.viewmodel.core

import kotlinx.coroutines.flow.StateFlow

/** Gives a screen's state without its view model. */
interface StateHolder<S> {
    fun getState(): StateFlow<S>
}

/** Gives a screen's view model and the state it holds. */
interface ViewModelHolder<VM, S> : StateHolder<S> {
    fun getViewModel(): VM
}
