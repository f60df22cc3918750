/*
 * Sets the three collaborator fields of a ConfirmSendEmailFragment through Dagger's
 * MembersInjector contract. The constructor keeps one provider per field. injectMembers draws a
 * value from each provider and hands it to the matching static setter, which assigns the fragment
 * field directly. The static setters can also be called on their own with a ready value instead of
 * a provider.
 */
package com.melvorix.security.impl.presentation.email.confirmation;

import navigation.Navigator;

import snackbar.SnackbarManager;

import dialog.fields.ActionDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmSendEmailFragment_MembersInjector implements MembersInjector<ConfirmSendEmailFragment> {
    private final Provider<ActionDialogManager> actionDialogManagerProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<SnackbarManager> snackbarManagerProvider;

    public ConfirmSendEmailFragment_MembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<Navigator> navigatorProvider, Provider<SnackbarManager> snackbarManagerProvider) {
        this.actionDialogManagerProvider = actionDialogManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.snackbarManagerProvider = snackbarManagerProvider;
    }

    @Override
    public void injectMembers(ConfirmSendEmailFragment instance) {
        // The three provider calls run in this fixed order. If one throws, the fields set before
        // it stay set and the later ones keep whatever they held.
        injectActionDialogManager(instance, actionDialogManagerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectSnackbarManager(instance, snackbarManagerProvider.get());
    }


    /**
     * There is no null check, so a null argument is stored as is, and a second call overwrites the
     * earlier value.
     */
    public static void injectActionDialogManager(ConfirmSendEmailFragment fragment, ActionDialogManager actionDialogManager) {
        fragment.actionDialogManager = actionDialogManager;
    }

    public static void injectNavigator(ConfirmSendEmailFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectSnackbarManager(ConfirmSendEmailFragment fragment, SnackbarManager snackbarManager) {
        fragment.snackbarManager = snackbarManager;
    }
}
