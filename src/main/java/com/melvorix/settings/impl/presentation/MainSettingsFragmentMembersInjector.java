/*
 * Sets a MainSettingsFragment's dependencies by assigning its fields directly, one static method
 * per field: a snackbar manager, a start-game scenario and a view model factory. The methods are
 * independent, so they can run in any order, and none checks for null.
 */
package com.melvorix.settings.impl.presentation;

import games.StartGameIfPossibleScenario;

import injector.MembersInjector;

import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory;

import snackbar.SnackbarManager;

public final class MainSettingsFragmentMembersInjector implements MembersInjector<MainSettingsFragment> {
    public static void injectSnackbarManager(MainSettingsFragment instance, SnackbarManager snackbarManager) {
        instance.snackbarManager = snackbarManager;
    }

    public static void injectStartGameIfPossibleScenario(MainSettingsFragment instance, StartGameIfPossibleScenario startGameIfPossibleScenario) {
        instance.startGameIfPossibleScenario = startGameIfPossibleScenario;
    }

    public static void injectViewModelFactory(MainSettingsFragment instance, InjectedViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
