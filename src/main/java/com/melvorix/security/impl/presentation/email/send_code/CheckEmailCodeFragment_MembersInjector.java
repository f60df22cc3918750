/*
 * Sets the five collaborator fields of a CheckEmailCodeFragment through Dagger's MembersInjector
 * contract. injectMembers draws one value per stored provider and passes it to the matching static
 * setter, which assigns the field directly. Each setter can also be called alone with a ready
 * value, for example to put one field in place without touching the other four.
 */
package com.melvorix.security.impl.presentation.email.send_code;

import navigation.Navigator;

import snackbar.SnackbarManager;

import dialog.fields.ActionDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import registrationapi.RegistrationSuccessFeature;

import org.melvorix.ui_common.router.ScreenFactory;

/**
 * Writes straight into five fragment fields, which must stay visible within this package.
 */
public final class CheckEmailCodeFragment_MembersInjector implements MembersInjector<CheckEmailCodeFragment> {
    private final Provider<ActionDialogManager> actionDialogManagerProvider;

    private final Provider<ScreenFactory> screenFactoryProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<RegistrationSuccessFeature> registrationSuccessFeatureProvider;

    private final Provider<SnackbarManager> snackbarManagerProvider;

    /**
     * Providers are stored as given with no null check, so a null provider fails only when
     * injectMembers calls get on it.
     */
    public CheckEmailCodeFragment_MembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<ScreenFactory> screenFactoryProvider, Provider<Navigator> navigatorProvider, Provider<RegistrationSuccessFeature> registrationSuccessFeatureProvider, Provider<SnackbarManager> snackbarManagerProvider) {
        this.actionDialogManagerProvider = actionDialogManagerProvider;
        this.screenFactoryProvider = screenFactoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.registrationSuccessFeatureProvider = registrationSuccessFeatureProvider;
        this.snackbarManagerProvider = snackbarManagerProvider;
    }

    @Override
    public void injectMembers(CheckEmailCodeFragment instance) {
        // Fields are filled in this fixed order, from actionDialogManager to snackbarManager. If a
        // provider throws, fields already set stay set and the rest keep their earlier values.
        injectActionDialogManager(instance, actionDialogManagerProvider.get());
        injectScreenFactory(instance, screenFactoryProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectRegistrationSuccessFeature(instance, registrationSuccessFeatureProvider.get());
        injectSnackbarManager(instance, snackbarManagerProvider.get());
    }

    /**
     * Plain assignment with no null check; calling it again replaces the earlier value.
     */
    public static void injectActionDialogManager(CheckEmailCodeFragment fragment, ActionDialogManager actionDialogManager) {
        fragment.actionDialogManager = actionDialogManager;
    }

    public static void injectScreenFactory(CheckEmailCodeFragment fragment, ScreenFactory screenFactory) {
        fragment.screenFactory = screenFactory;
    }

    public static void injectNavigator(CheckEmailCodeFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectRegistrationSuccessFeature(CheckEmailCodeFragment fragment, RegistrationSuccessFeature registrationSuccessFeature) {
        fragment.registrationSuccessFeature = registrationSuccessFeature;
    }

    public static void injectSnackbarManager(CheckEmailCodeFragment fragment, SnackbarManager snackbarManager) {
        fragment.snackbarManager = snackbarManager;
    }
}
