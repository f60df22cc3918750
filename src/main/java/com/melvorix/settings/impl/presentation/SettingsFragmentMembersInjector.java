/*
 * Fills a SettingsFragment's dependencies by writing its fields directly, one static method per
 * field, covering dialogs, screen creation, app configuration, navigation, styling, images,
 * snackbars and the view model factory. Each method overwrites exactly one field and relies on no
 * other, so callers can invoke them in any order or repeat one to replace a value. Nothing is
 * checked, so a null argument is stored as is.
 */
package com.melvorix.settings.impl.presentation;

import style.StyleManager;

import injector.MembersInjector;

import dialog.fields.ActionDialogManager;

import org.melvorix.ui_common.router.ScreenFactory;

import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory;

import snackbar.SnackbarManager;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
    /**
     * Direct field assignment requires the fragment's fields to be visible from this package, so
     * making any of them private would break the matching method here.
     */
    public static void injectActionDialogManager(SettingsFragment instance, ActionDialogManager actionDialogManager) {
        instance.actionDialogManager = actionDialogManager;
    }

    public static void injectScreenFactory(SettingsFragment instance, ScreenFactory screenFactory) {
        instance.screenFactory = screenFactory;
    }

    public static void injectAppConfig(SettingsFragment instance, config.AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectSettingsNavigator(SettingsFragment instance, navigation.SettingsNavigator settingsNavigator) {
        instance.settingsNavigator = settingsNavigator;
    }

    public static void injectSettingsScreenFactory(SettingsFragment instance, settings.SettingsScreenFactory settingsScreenFactory) {
        instance.settingsScreenFactory = settingsScreenFactory;
    }

    public static void injectStyleManager(SettingsFragment instance, StyleManager styleManager) {
        instance.styleManager = styleManager;
    }

    public static void injectImageManager(SettingsFragment instance, images.ImageManager imageManager) {
        instance.imageManager = imageManager;
    }

    public static void injectSnackbarManager(SettingsFragment instance, SnackbarManager snackbarManager) {
        instance.snackbarManager = snackbarManager;
    }

    public static void injectViewModelFactory(SettingsFragment instance, InjectedViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
