/*
 * Holds the settings tab and its settings list. MainSettingsFragment has its fields injected, gets
 * MainSettingsViewModel from the injected factory, and places SettingsFragment in its container on
 * first creation. SettingsFragment also has its fields injected. When its view is created, it ties
 * three rows of its layout to screens from the account features, and a tap opens the matching
 * screen through the settings navigator. The view model only holds its constructor dependencies.
 */
package com.melvorix.settings.impl.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.data.GetThemeUseCase
import com.melvorix.onexuser.domain.user.usecases.GetBalanceUseCase
import commands.ObserveCommandUseCase
import coroutines.CoroutineDispatchers
import dialog.fields.ActionDialogManager
import games.StartGameIfPossibleScenario
import org.melvorix.client1.R
import org.melvorix.ui_common.utils.GetPromoDeleteDisabledUseCase
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory
import org.platform.app.ApplicationLoader
import services.GetServiceUseCase
import settings.SettingsRepository
import snackbar.SnackbarManager

/** The settings screen's model; it holds what the settings need and offers nothing more yet. */
class MainSettingsViewModel(
    val observeCommandUseCase: ObserveCommandUseCase,
    val startGameIfPossibleScenario: StartGameIfPossibleScenario,
    val getThemeUseCase: GetThemeUseCase,
    val getServiceUseCase: GetServiceUseCase,
    val settingsRepository: SettingsRepository,
    val connectionObserver: ConnectionObserver,
    val getBalanceUseCase: GetBalanceUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val getPromoDeleteDisabledUseCase: GetPromoDeleteDisabledUseCase,
) : ViewModel()

/** The settings tab: its model from the injected factory, and the settings list inside. */
class MainSettingsFragment : Fragment(R.layout.fragment_main_settings) {
    /**
     * These nullable fields are filled by the settings component's inject call in onCreate.
     */
    @JvmField var snackbarManager: SnackbarManager? = null
    @JvmField var startGameIfPossibleScenario: StartGameIfPossibleScenario? = null
    @JvmField var viewModelFactory: InjectedViewModelFactory? = null

    /**
     * The view model is set in onCreate. Reading it earlier throws, since it is lateinit.
     */
    lateinit var viewModel: MainSettingsViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the factory is read two lines below.
        ApplicationLoader.instance().appComponent.accountFeatures.settings.inject(this)
        super.onCreate(savedInstanceState)
        // The `!!` throws if injection left viewModelFactory null.
        viewModel = ViewModelProvider(this, viewModelFactory!!)[MainSettingsViewModel::class.java]
        // After a restore the fragment manager brings the child back itself. Replacing only on
        // first creation avoids a second list.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.settingsContainer, SettingsFragment()).commit()
        }
    }
}

/** The list of settings: each entry opens its screen. */
class SettingsFragment : Fragment(R.layout.fragment_settings) {
    /**
     * These nullable fields are filled by the settings component's inject call in onCreate.
     */
    @JvmField var actionDialogManager: ActionDialogManager? = null
    @JvmField var screenFactory: org.melvorix.ui_common.router.ScreenFactory? = null
    @JvmField var appConfig: config.AppConfig? = null
    @JvmField var settingsNavigator: navigation.SettingsNavigator? = null
    @JvmField var settingsScreenFactory: settings.SettingsScreenFactory? = null
    @JvmField var styleManager: style.StyleManager? = null
    @JvmField var imageManager: images.ImageManager? = null
    @JvmField var snackbarManager: SnackbarManager? = null
    @JvmField var viewModelFactory: InjectedViewModelFactory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ApplicationLoader.instance().appComponent.accountFeatures.settings.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val features = ApplicationLoader.instance().appComponent.accountFeatures
        // Each layout row id maps to the screen it opens. All three screens are built now, not
        // when a row is tapped.
        val entries = mapOf(
            R.id.settingsPersonalData to features.profileEditScreen(),
            R.id.settingsAuthenticator to screenFactory!!.fallbackScreen(false),
            R.id.settingsNotifications to features.pushNotificationSettingsScreen(),
        )
        // findViewById with `!!` throws if the layout lacks one of the ids.
        entries.forEach { (id, screen) -> view.findViewById<View>(id)!!.setOnClickListener { settingsNavigator!!.open(screen) } }
    }
}
