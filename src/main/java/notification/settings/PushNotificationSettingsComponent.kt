/*
 * Declares the Dagger component for the push notification settings screen. The factory receives
 * every outside dependency as a bound instance, so the graph is built only from objects supplied
 * by the caller rather than from modules. Once created, the component fills the injectable fields
 * of PushNotificationSettingsFragment. The nested ViewModelBinding interface ties
 * PushNotificationSettingsViewModel to ViewModelBindingArgs for the screen's view model setup.
 */
package notification.settings

import systemnotifications.GetSystemNotificationsEnabledUseCase
import user.UserRepository
import preferences.PublicPreferencesWrapper
import settings.SettingsPrefsRepository
import snackbar.SnackbarManager
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import dagger.BindsInstance
import dagger.Component
import dialog.fields.ActionDialogManager
import remoteconfig.RemoteConfigFeature
import pushsettings.PushNotificationSettingsFeature
import coroutines.CoroutinesLib
import core.ViewModelBinding
import mobileservices.MobileServicesFeature
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.features.notification_settings.impl.presentation.PushNotificationSettingsFragment
import org.melvorix.features.notification_settings.impl.presentation.PushNotificationSettingsViewModel
import org.melvorix.ui_common.utils.ErrorHandler
import appsettings.ApplicationSettingsDataSource
import viewmodel.ViewModelBindingArgs

@Component
public interface PushNotificationSettingsComponent {
    public fun inject(fragment: PushNotificationSettingsFragment)

    /**
     * Only this factory can build the component. Every dependency is a required parameter, so none
     * can be left unset.
     */
    @Component.Factory
    public interface PushNotificationSettingsComponentFactory {
        // Each @BindsInstance parameter becomes a binding of its declared type, which means two
        // parameters of the same type without qualifiers would clash.
        public fun create(
            @BindsInstance coroutinesLib: CoroutinesLib,
            @BindsInstance mobileServicesFeature: MobileServicesFeature,
            @BindsInstance remoteConfigFeature: RemoteConfigFeature,
            @BindsInstance pushNotificationSettingsFeature: PushNotificationSettingsFeature,
            @BindsInstance errorHandler: ErrorHandler,
            @BindsInstance actionDialogManager: ActionDialogManager,
            @BindsInstance userRepository: UserRepository,
            @BindsInstance settingsPrefsRepository: SettingsPrefsRepository,
            @BindsInstance tokenRefresher: TokenRefresher,
            @BindsInstance profileRepository: ProfileRepository,
            @BindsInstance analyticsTracker: AnalyticsTracker,
            @BindsInstance getSystemNotificationsEnabledUseCase: GetSystemNotificationsEnabledUseCase,
            @BindsInstance applicationSettingsDataSource: ApplicationSettingsDataSource,
            @BindsInstance publicPreferencesWrapper: PublicPreferencesWrapper,
            @BindsInstance snackbarManager: SnackbarManager,
        ): PushNotificationSettingsComponent
    }

    /**
     * Extends ViewModelBinding with the view model and its argument type, so the binding code
     * works with PushNotificationSettingsViewModel created from ViewModelBindingArgs.
     */
    public interface PushNotificationSettingsComponentBuilder :
        ViewModelBinding<PushNotificationSettingsViewModel, ViewModelBindingArgs>
}
