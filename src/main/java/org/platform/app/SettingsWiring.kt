/*
 * Wires the settings screens into the DI root. One InjectedViewModelFactory knows only
 * MainSettingsViewModel, and two inject methods push dependencies into MainSettingsFragment and
 * SettingsFragment through their member injectors. Both fragments get the same view-model factory,
 * and the main settings fragment and its view model share one StartGameIfPossibleScenario. The
 * push-notification provider is built eagerly when the class is constructed, so the AppComponent
 * members it reads must already exist by then.
 */
package org.platform.app

import app.core.data.GetThemeUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.user.usecases.GetBalanceUseCase
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import com.melvorix.settings.impl.presentation.MainSettingsFragmentMembersInjector
import com.melvorix.settings.impl.presentation.MainSettingsViewModel
import com.melvorix.settings.impl.presentation.MainSettingsViewModelFactory
import com.melvorix.settings.impl.presentation.SettingsFragment
import com.melvorix.settings.impl.presentation.SettingsFragmentMembersInjector
import commands.ObserveCommandUseCase
import config.AppConfig
import coroutines.CoroutinesLib
import games.StartGameIfPossibleScenario
import images.ImageManager
import javax.inject.Provider
import navigation.SettingsNavigator
import notification.settings.PushNotificationSettingsComponentProvider
import org.melvorix.ui_common.utils.GetPromoDeleteDisabledUseCase
import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory
import preferences.PublicPreferencesWrapper
import remoteconfig.RemoteConfigFeature
import services.GetServiceUseCase
import settings.SettingsPrefsRepository
import settings.SettingsRepository
import settings.SettingsScreenFactory
import style.StyleManager
import systemnotifications.GetSystemNotificationsEnabledUseCase
import user.UserRepository

/** The settings screens' DI: the view-model factory and the two injectors over the DI root. */
class SettingsWiring(private val app: AppComponent, router: () -> com.github.terrakok.cicerone.Router) {
    /**
     * One instance is handed both to the view model's providers and to MainSettingsFragment, so
     * both act on the same scenario.
     */
    private val startGameIfPossibleScenario = StartGameIfPossibleScenario()
    /**
     * The router is passed as a function, so SettingsNavigator gets it when it navigates rather
     * than here.
     */
    private val settingsNavigator = SettingsNavigator(router)
    val settingsScreenFactory = SettingsScreenFactory()

    /**
     * Maps a view-model class to its factory, and MainSettingsViewModel is the only entry. Apart
     * from the scenario and the app's shared services, every provider lambda makes a new object
     * each time it is called.
     */
    private val viewModelFactory = InjectedViewModelFactory(
        mapOf(
            MainSettingsViewModel::class.java to MainSettingsViewModelFactory.create(
                { ObserveCommandUseCase() }, { startGameIfPossibleScenario }, { object : GetThemeUseCase {} }, { GetServiceUseCase() },
                { SettingsRepository() }, { app.connectionObserver }, { GetBalanceUseCase() }, { app.coroutineDispatchers },
                { GetPromoDeleteDisabledUseCase() },
            )
        )
    )

    /**
     * Sets three members on the fragment; the view-model factory and the scenario are the ones
     * this class holds, so every fragment injected shares them.
     */
    fun inject(fragment: MainSettingsFragment) {
        MainSettingsFragmentMembersInjector.injectSnackbarManager(fragment, app.snackbarManager)
        MainSettingsFragmentMembersInjector.injectStartGameIfPossibleScenario(fragment, startGameIfPossibleScenario)
        MainSettingsFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory)
    }

    /**
     * AppConfig, StyleManager and ImageManager are new for each fragment injected; the navigator,
     * screen factory and view-model factory are this class's single instances.
     */
    fun inject(fragment: SettingsFragment) {
        SettingsFragmentMembersInjector.injectActionDialogManager(fragment, app.actionDialogManager)
        SettingsFragmentMembersInjector.injectScreenFactory(fragment, app.shell.screenFactory)
        SettingsFragmentMembersInjector.injectAppConfig(fragment, AppConfig())
        SettingsFragmentMembersInjector.injectSettingsNavigator(fragment, settingsNavigator)
        SettingsFragmentMembersInjector.injectSettingsScreenFactory(fragment, settingsScreenFactory)
        SettingsFragmentMembersInjector.injectStyleManager(fragment, StyleManager())
        SettingsFragmentMembersInjector.injectImageManager(fragment, ImageManager())
        SettingsFragmentMembersInjector.injectSnackbarManager(fragment, app.snackbarManager)
        SettingsFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory)
    }

    /** The push-notification settings component's dependencies; the marker features are only handed on. */
    val pushNotificationSettings = PushNotificationSettingsComponentProvider(
        coroutinesLib = object : CoroutinesLib {},
        errorHandler = app.errorHandler,
        mobileServicesFeature = mobileservices.MobileServicesFeature(),
        remoteConfigFeature = object : RemoteConfigFeature {},
        userRepository = object : UserRepository {},
        settingsPrefsRepository = SettingsPrefsRepository(app.main.prefs),
        tokenRefresher = app.tokenRefresher,
        actionDialogManager = app.actionDialogManager,
        profileRepository = object : ProfileRepository {},
        analyticsTracker = app.analyticsTracker,
        pushNotificationSettingsFeature = pushsettings.PushNotificationSettingsFeature(),
        getSystemNotificationsEnabledUseCase = GetSystemNotificationsEnabledUseCase(app.application),
        applicationSettingsDataSource = appsettings.ApplicationSettingsDataSource(),
        publicPreferencesWrapper = PublicPreferencesWrapper(app.main.prefs),
        snackbarManager = app.snackbarManager,
    )
}
