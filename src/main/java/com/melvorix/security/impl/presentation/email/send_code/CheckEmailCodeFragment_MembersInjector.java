package com.melvorix.security.impl.presentation.email.send_code;

import navigation.Navigator;

import snackbar.SnackbarManager;

import dialog.fields.ActionDialogManager;

import bc.b_2;

import registration.RegistrationSuccessFeature;

import org.melvorix.ui_common.router.ScreenFactory;

/**
 * Writes straight into five fragment fields, which must stay visible within this package. Method
 * names do not track the fields they set; for example, injectImageLoader sets
 * registrationSuccessFeature.
 */
public final class CheckEmailCodeFragment_MembersInjector implements b_2<CheckEmailCodeFragment> {
    public static void injectRouter(CheckEmailCodeFragment fragment, ActionDialogManager actionDialogManager) {
        fragment.actionDialogManager = actionDialogManager;
    }

    /**
     * CheckEmailCodeViewModel_Factory also receives a ScreenFactory, held there under the name
     * appRouter.
     */
    public static void injectAppRouter(CheckEmailCodeFragment fragment, ScreenFactory router) {
        fragment.screenFactory = router;
    }

    public static void injectNavigator(CheckEmailCodeFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectImageLoader(CheckEmailCodeFragment fragment, RegistrationSuccessFeature registrationSuccessFeature) {
        fragment.registrationSuccessFeature = registrationSuccessFeature;
    }

    public static void injectErrorHandler(CheckEmailCodeFragment fragment, SnackbarManager snackbarManager) {
        fragment.snackbarManager = snackbarManager;
    }
}
