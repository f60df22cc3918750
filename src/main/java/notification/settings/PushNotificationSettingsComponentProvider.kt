/*
 * Holds the dependencies the push notification settings screen needs and hands them to the
 * Dagger-generated factory to build PushNotificationSettingsComponent. The constructor receives
 * every dependency once, and createComponent passes them through by name without changing them.
 * This class is the ComponentProvider that callers use to get the screen's component without
 * touching the generated Dagger class directly.
 */
package notification.settings

import mobileservices.MobileServicesFeature
import systemnotifications.GetSystemNotificationsEnabledUseCase
import user.UserRepository
import preferences.PublicPreferencesWrapper
import settings.SettingsPrefsRepository
import snackbar.SnackbarManager
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import dialog.fields.ActionDialogManager
import remoteconfig.RemoteConfigFeature
import pushsettings.PushNotificationSettingsFeature
import core.ComponentProvider
import coroutines.CoroutinesLib
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.ui_common.utils.ErrorHandler
import appsettings.ApplicationSettingsDataSource

/**
 * The constructor parameters must match the factory's parameters one for one. Adding a dependency
 * to the component means adding it both here and in the createComponent call.
 */
public class PushNotificationSettingsComponentProvider(
    private val coroutinesLib: CoroutinesLib,
    private val errorHandler: ErrorHandler,
    private val mobileServicesFeature: MobileServicesFeature,
    private val remoteConfigFeature: RemoteConfigFeature,
    private val userRepository: UserRepository,
    private val settingsPrefsRepository: SettingsPrefsRepository,
    private val tokenRefresher: TokenRefresher,
    private val actionDialogManager: ActionDialogManager,
    private val profileRepository: ProfileRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val pushNotificationSettingsFeature: PushNotificationSettingsFeature,
    private val getSystemNotificationsEnabledUseCase: GetSystemNotificationsEnabledUseCase,
    private val applicationSettingsDataSource: ApplicationSettingsDataSource,
    private val publicPreferencesWrapper: PublicPreferencesWrapper,
    private val snackbarManager: SnackbarManager,
) : ComponentProvider {
    /**
     * Builds a fresh component on each call, so state scoped to the component is not shared
     * between calls. The dependencies passed in are the same held instances each time.
     */
    public fun createComponent(): PushNotificationSettingsComponent {
        // DaggerPushNotificationSettingsComponent is generated by Dagger from the @Component
        // interface. Named arguments keep each value tied to its parameter even though the order
        // here differs from the constructor's.
        return DaggerPushNotificationSettingsComponent
            .factory()
            .create(
                coroutinesLib = coroutinesLib,
                mobileServicesFeature = mobileServicesFeature,
                remoteConfigFeature = remoteConfigFeature,
                pushNotificationSettingsFeature = pushNotificationSettingsFeature,
                errorHandler = errorHandler,
                actionDialogManager = actionDialogManager,
                userRepository = userRepository,
                settingsPrefsRepository = settingsPrefsRepository,
                tokenRefresher = tokenRefresher,
                profileRepository = profileRepository,
                analyticsTracker = analyticsTracker,
                getSystemNotificationsEnabledUseCase = getSystemNotificationsEnabledUseCase,
                applicationSettingsDataSource = applicationSettingsDataSource,
                publicPreferencesWrapper = publicPreferencesWrapper,
                snackbarManager = snackbarManager,
            )
    }
}
