package org.platform.app

import androidx.lifecycle.SavedStateHandle
import authenticator.AuthenticatorFeature
import clicks.ProfileEditClickListenerViewModelDelegate
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import configs.GetCommonConfigUseCase
import org.melvorix.analytics.domain.scope.PersonalDataAnalytics
import org.melvorix.personal.impl.domain.scenario.EditProfileScenario
import org.melvorix.personal.impl.domain.scenario.EditProfileService
import org.melvorix.features.notification_settings.impl.presentation.PushNotificationSettingsFragment
import org.melvorix.personal.impl.data.GeoRepository
import org.melvorix.personal.impl.presentation.edit.ProfileEditFragment
import org.melvorix.personal.impl.presentation.edit.ProfileEditViewModel
import org.melvorix.personal.impl.presentation.edit.delegates.captcha.ProfileEditCaptchaViewModelDelegate
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import coroutines.CoroutineDispatchers
import entity.NotificationContainerScreenParams
import org.melvorix.client1.new_arch.presentation.ui.game.GameNotificationFragment
import dialog.fields.ActionDialogManager
import game.subscription.data.GameSubscriptionRepository
import injection.AuthenticatorDependencies
import javax.inject.Provider
import org.melvorix.authenticator.impl.data.AuthenticatorRepository
import snackbar.SnackbarManager

/**
 * The DI wiring of the authenticator, game push subscriptions, settings, profile edit and
 * picker, built from the shared services of [AppComponent].
 */
class AccountFeatures(private val app: AppComponent) : AuthenticatorDependencies {
    override val actionDialogManager: ActionDialogManager get() = app.actionDialogManager
    override val snackbarManager: SnackbarManager get() = app.snackbarManager
    override val coroutineDispatchers: CoroutineDispatchers get() = app.coroutineDispatchers
    override val authenticatorRepository by lazy { AuthenticatorRepository(app.serviceGenerator) }

    val authenticatorFeature = AuthenticatorFeature()

    /** The push subscriptions of one game, for the game screen to open. */
    fun gameNotificationScreen(container: NotificationContainerScreenParams): FragmentScreen =
        FragmentScreen { GameNotificationFragment.newInstance(container) }

    val settings by lazy { SettingsWiring(app, ::router) }

    val pushNotificationSettings get() = settings.pushNotificationSettings

    fun pushNotificationSettingsScreen(): FragmentScreen = FragmentScreen { PushNotificationSettingsFragment() }

    val geoRepository by lazy { GeoRepository(app.serviceGenerator) }

    /** The personal-data editor, for the screen factory's profile and personal-data screens. */
    fun profileEditScreen(): FragmentScreen = FragmentScreen { ProfileEditFragment() }

    /** The profile editor's view model over the user's session and the profile API. */
    fun profileEditViewModel(savedStateHandle: SavedStateHandle) = ProfileEditViewModel(
        GetCommonConfigUseCase { app.main.commonConfig },
        app.getRemoteConfigUseCase,
        GetProfileUseCase(app.main.profileInteractor),
        EditProfileScenario(app.serviceGenerator.getService(EditProfileService::class), app.main.userInteractor, app.main.profileInteractor),
        PersonalDataAnalytics(),
        app.errorHandler,
        router(),
        app.coroutineDispatchers,
        savedStateHandle,
        ProfileEditClickListenerViewModelDelegate(),
        ProfileEditCaptchaViewModelDelegate(),
    )

    /** The router of the tab that these screens are shown in. */
    fun router(): Router = app.navBarRouter.getRouter()
}

/** The signed-in user's services: what the user follows and keeps on the server. */
class UserComponentFactory(private val app: AppComponent) {
    val gameSubscriptionRepository by lazy { GameSubscriptionRepository(app.serviceGenerator) }
}

/** What the application hands to features: the dependencies by class, and the authenticator's. */
class AppDependencies(
    byClass: Map<Class<*>, Provider<Any>>,
    authenticator: AuthenticatorDependencies,
) : Map<Class<*>, Provider<Any>> by byClass, AuthenticatorDependencies by authenticator
