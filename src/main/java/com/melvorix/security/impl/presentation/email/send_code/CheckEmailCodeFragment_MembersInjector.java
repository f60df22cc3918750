package com.melvorix.security.impl.presentation.email.send_code;

import navigation.Navigator;

import snackbar.SnackbarManager;

import dialog.fields.ActionDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import registrationapi.RegistrationSuccessFeature;

import org.melvorix.ui_common.router.ScreenFactory;

/**
 * Writes straight into five fragment fields, which must stay visible within this package. Method
 * names do not track the fields they set; for example, injectImageLoader sets
 * registrationSuccessFeature.
 */
public final class CheckEmailCodeFragment_MembersInjector implements MembersInjector<CheckEmailCodeFragment> {
    private final Provider<ActionDialogManager> actionDialogManagerProvider;

    private final Provider<ScreenFactory> routerProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<RegistrationSuccessFeature> registrationSuccessFeatureProvider;

    private final Provider<SnackbarManager> snackbarManagerProvider;

    public CheckEmailCodeFragment_MembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<ScreenFactory> routerProvider, Provider<Navigator> navigatorProvider, Provider<RegistrationSuccessFeature> registrationSuccessFeatureProvider, Provider<SnackbarManager> snackbarManagerProvider) {
        this.actionDialogManagerProvider = actionDialogManagerProvider;
        this.routerProvider = routerProvider;
        this.navigatorProvider = navigatorProvider;
        this.registrationSuccessFeatureProvider = registrationSuccessFeatureProvider;
        this.snackbarManagerProvider = snackbarManagerProvider;
    }

    @Override
    public void injectMembers(CheckEmailCodeFragment instance) {
        injectRouter(instance, actionDialogManagerProvider.get());
        injectAppRouter(instance, routerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectImageLoader(instance, registrationSuccessFeatureProvider.get());
        injectErrorHandler(instance, snackbarManagerProvider.get());
    }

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
