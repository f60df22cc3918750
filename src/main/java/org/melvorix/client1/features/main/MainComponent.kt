/*
 * Declares the main screen's dependency-injection entry points. The factory builds the component
 * from AppComponent, the component injects MainFragment, and MainViewModelFactory builds a
 * MainViewModel from a SavedStateHandle through the lambda it was given.
 */
package org.melvorix.client1.features.main

import androidx.lifecycle.SavedStateHandle
import di.ComponentFactory
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.platform.app.AppComponent

fun interface MainComponentFactory : ComponentFactory {
    fun create(dependencies: AppComponent): MainComponent
}

fun interface MainComponent {
    fun inject(fragment: MainFragment)
}

class MainViewModelFactory(private val create: (SavedStateHandle) -> MainViewModel) : SavedStateViewModelFactory<MainViewModel> {
    override fun get(savedStateHandle: SavedStateHandle): MainViewModel = create.invoke(savedStateHandle)
}
