package com.melvorix.security.impl.presentation.email.confirmation;

import navigation.Navigator;

import snackbar.SnackbarManager;

import dialog.fields.ActionDialogManager;

import bc.b_2;

/**
 * Fields are written directly, so the fragment's actionDialogManager, navigator and
 * snackbarManager must stay visible within this package.
 */
public final class ConfirmSendEmailFragment_MembersInjector implements b_2<ConfirmSendEmailFragment> {

    public static void injectRouter(ConfirmSendEmailFragment fragment, ActionDialogManager actionDialogManager) {
        fragment.actionDialogManager = actionDialogManager;
    }

    public static void injectNavigator(ConfirmSendEmailFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectErrorHandler(ConfirmSendEmailFragment fragment, SnackbarManager snackbarManager) {
        fragment.snackbarManager = snackbarManager;
    }
}
