/*
 * Builds the push notification settings component and fills the settings fragment. The factory
 * takes the feature's full set of dependencies, but the component keeps only three: the action
 * dialog manager, the public preferences wrapper and the system notifications use case. Callers
 * get the factory from factory(), call create, and then inject the fragment before it reads those
 * fields.
 */
package notification.settings

import appsettings.ApplicationSettingsDataSource
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutinesLib
import dialog.fields.ActionDialogManager
import mobileservices.MobileServicesFeature
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.features.notification_settings.impl.presentation.PushNotificationSettingsFragment
import org.melvorix.ui_common.utils.ErrorHandler
import preferences.PublicPreferencesWrapper
import pushsettings.PushNotificationSettingsFeature
import remoteconfig.RemoteConfigFeature
import settings.SettingsPrefsRepository
import snackbar.SnackbarManager
import systemnotifications.GetSystemNotificationsEnabledUseCase
import user.UserRepository

/** Written by hand in the form Dagger generates it: the bound instances fill the fragment. */
class DaggerPushNotificationSettingsComponent private constructor(
    private val actionDialogManager: ActionDialogManager,
    private val publicPreferencesWrapper: PublicPreferencesWrapper,
    private val getSystemNotificationsEnabledUseCase: GetSystemNotificationsEnabledUseCase,
) : PushNotificationSettingsComponent {

    /**
     * Assigns the same instances on every call, so a recreated fragment that is injected again
     * gets the objects this component was built with.
     */
    override fun inject(fragment: PushNotificationSettingsFragment) {
        fragment.actionDialogManager = actionDialogManager
        fragment.publicPreferencesWrapper = publicPreferencesWrapper
        fragment.getSystemNotificationsEnabledUseCase = getSystemNotificationsEnabledUseCase
    }

    /**
     * One stateless object serves all callers; each create returns a new component holding only
     * the instances passed to that call.
     */
    private object Factory : PushNotificationSettingsComponent.PushNotificationSettingsComponentFactory {
        override fun create(
            coroutinesLib: CoroutinesLib,
            mobileServicesFeature: MobileServicesFeature,
            remoteConfigFeature: RemoteConfigFeature,
            pushNotificationSettingsFeature: PushNotificationSettingsFeature,
            errorHandler: ErrorHandler,
            actionDialogManager: ActionDialogManager,
            userRepository: UserRepository,
            settingsPrefsRepository: SettingsPrefsRepository,
            tokenRefresher: TokenRefresher,
            profileRepository: ProfileRepository,
            analyticsTracker: AnalyticsTracker,
            getSystemNotificationsEnabledUseCase: GetSystemNotificationsEnabledUseCase,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            publicPreferencesWrapper: PublicPreferencesWrapper,
            snackbarManager: SnackbarManager,
        ): PushNotificationSettingsComponent =
            DaggerPushNotificationSettingsComponent(actionDialogManager, publicPreferencesWrapper, getSystemNotificationsEnabledUseCase)
    }

    companion object {
        @JvmStatic
        fun factory(): PushNotificationSettingsComponent.PushNotificationSettingsComponentFactory = Factory
    }
}
