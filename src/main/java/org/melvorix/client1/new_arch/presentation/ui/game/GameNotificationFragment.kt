/*
 * Shows a list of notification items with checkboxes and drives it from a view model's state and
 * event flows. Dependencies come from a component built with the container argument, and the view
 * model is made from the injected factory. States switch between the progress bar, the list and
 * the empty view. Events show toasts, snackbars or action dialogs. Dialog button results return
 * through request keys registered in onCreate and go either to the view model or to the system
 * settings launcher.
 */
package org.melvorix.client1.new_arch.presentation.ui.game

import adapter.NotificationAdapter
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import arguments.BundleArgument
import base.BaseFragment
import base.OnBackPressedHelper
import databinding.FragmentSportGameRecyclerBinding
import di.GameNotificationComponent
import di.GameNotificationFeature
import di.GameNotificationModule
import dialogs.ActionDialog
import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import entity.NotificationContainerScreenParams
import javax.inject.Inject
import kotlinx.coroutines.launch
import snackbar.SnackbarManager
import org.platform.app.ApplicationLoader
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo
import org.melvorix.ui_common.utils.NotificationSettingsContract
import org.melvorix.ui_common.utils.ToastUtils
import org.melvorix.ui_common.utils.isNotificationsEnabled
import org.melvorix.ui_common.utils.lifecycleOwnerOf
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.components.dialog.AlertType
import params.FragmentParams
import resources.R
import results.FragmentResultHelper
import settings.NotificationSettingsHelper
import snackbar.SnackbarModel
import snackbar.SnackbarMessageType
import viewbinding.viewBinding

/**
 * Lays out its views in the shared sport game recycler layout and fills them from view model
 * states.
 */
class GameNotificationFragment : BaseFragment(layouts.R.layout.fragment_sport_game_recycler) {

    @Inject
    lateinit var viewModelFactory: GameNotificationFeature.GameNotificationViewModelFactory

    @Inject
    lateinit var actionDialogManager: ActionDialogManager

    @Inject
    lateinit var snackbarManager: SnackbarManager

    /**
     * Creation is lazy, and the first access reads the lateinit viewModelFactory, so injection
     * must have finished by then or the access throws.
     */
    val viewModel: GameNotificationViewModel by viewModels { ViewModelFactory(viewModelFactory, FragmentParams.of(this), this) }

    /**
     * Stored in the fragment arguments under this key, so it survives recreation. It is set only
     * by newInstance, so a fragment built another way passes null to GameNotificationModule.
     */
    var container: NotificationContainerScreenParams? by BundleArgument("notification_container")

    val adapter by lazy {
        // The system notification permission is read at the moment of each tap, so the view model
        // gets the current status rather than one cached when the screen opened.
        NotificationAdapter { info, isChecked -> viewModel.onNotificationClick(info, isChecked, requireContext().isNotificationsEnabled()) }
    }

    val binding: FragmentSportGameRecyclerBinding by viewBinding(FragmentSportGameRecyclerBinding::bind)

    /**
     * Registered while the fragment is being constructed, before it is created, as
     * registerForActivityResult requires. The Unit result is ignored, and on return the permission
     * is checked again and sent to the view model.
     */
    private val systemSettingsLauncher = registerForActivityResult(
        NotificationSettingsContract(),
        { _: Unit -> viewModel.onSystemSettingsResult(requireContext().isNotificationsEnabled()) }
    )

    override fun onInitView(savedInstanceState: Bundle?) {
        setupToolbar()
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar() = with(binding.toolbar) {
        title = getString(R.string.subscriptions)
        setNavigationOnClickListener { viewModel.onBackPressed() }
        // The toolbar arrow and the system back action both go to viewModel.onBackPressed, so the
        // view model alone decides how the screen closes.
        OnBackPressedHelper.register(this@GameNotificationFragment) {
            viewModel.onBackPressed()
        }
    }

    override fun injectDependencies() {
        // The container argument is handed to the module, so it must be set in the arguments
        // before injection runs.
        GameNotificationComponent.builder()
            .appDependencies(ApplicationLoader.instance().appComponent)
            .userDependencies(ApplicationLoader.instance().appComponent.userComponentFactory)
            .module(GameNotificationModule(container))
            .build()
            .inject(this)
    }

    override fun onObserveData() {
        val states = viewModel.states
        val statesLifecycleOwner = lifecycleOwnerOf(this)
        // Because of flowWithLifecycle, states are collected only while the view is at least
        // RESUMED. Collection stops below that and restarts on resume, and the newest state is
        // then rendered again.
        statesLifecycleOwner.lifecycleScope.launch {
            states
                .flowWithLifecycle(statesLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { renderState(it) }
        }
        val events = viewModel.events
        val eventsLifecycleOwner = lifecycleOwnerOf(this)
        // Events are collected from CREATED onward, so they are still handled while the fragment
        // is stopped, for example while system settings covers it.
        eventsLifecycleOwner.lifecycleScope.launch {
            events
                .flowWithLifecycle(eventsLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { handleEvent(it) }
        }
    }

    /**
     * Both Error and ErrorToast show a toast and close the screen, and ErrorDialog shows a
     * snackbar.
     */
    fun handleEvent(event: GameNotificationViewModel.Event) = when (event) {
        is GameNotificationViewModel.Event.UnsupportedSport -> showUnsupportedSport()
        is GameNotificationViewModel.Event.DataLoadError -> showDataLoadErrorToast()
        is GameNotificationViewModel.Event.PushSettingsRequired -> showPushSettingsDialog()
        is GameNotificationViewModel.Event.SystemNotificationRequired -> showSystemNotificationDialog()
        is GameNotificationViewModel.Event.Error -> showErrorToastAndClose()
        is GameNotificationViewModel.Event.Navigate -> navigateToSystemSettings()
        is GameNotificationViewModel.Event.ErrorToast -> showErrorToastAndClose()
        is GameNotificationViewModel.Event.ErrorDialog -> showErrorSnackbar()
        // SelfExclusionError is matched by equality rather than by type, since there is no is
        // check.
        GameNotificationViewModel.Event.SelfExclusionError -> showSelfExclusionDialog()
    }

    /**
     * This key must match the requestKey used in showSystemNotificationDialog, or its button
     * results are never delivered.
     */
    private fun registerSystemNotificationResults() {
        FragmentResultHelper.onPositiveResult(this, "REQUEST_SYSTEM_NOTIFICATION_SETTINGS_DIALOG_KEY") {
            viewModel.onSettingsDialogConfirmed()
        }
        FragmentResultHelper.onNegativeResult(this, "REQUEST_SYSTEM_NOTIFICATION_SETTINGS_DIALOG_KEY") {
            viewModel.onSettingsDialogCancelled()
        }
    }

    /**
     * Confirming the push dialog opens system settings through the launcher, and the answer comes
     * back in its callback. The self-exclusion dialog has one button, so it only has a positive
     * handler.
     */
    private fun registerSettingsResults() {
        FragmentResultHelper.onPositiveResult(this, "REQUEST_SETTINGS_PUSH_DIALOG_KEY") {
            systemSettingsLauncher.launch(Unit)
        }
        FragmentResultHelper.onNegativeResult(this, "REQUEST_SETTINGS_PUSH_DIALOG_KEY") {
            viewModel.onSettingsDialogCancelled()
        }
        FragmentResultHelper.onPositiveResult(this, "REQUEST_SELF_EXCLUSION_ERROR_DIALOG_KEY") {
            viewModel.onCloseClicked()
        }
    }

    fun renderState(state: GameNotificationViewModel.State) {
        // Loading skips every content update, so the list and empty view keep their old data. The
        // three visibility lines below still run for every state.
        val isShowProgress = state is GameNotificationViewModel.State.Loading
        if (isShowProgress.not()) {
            when (state) {
                is GameNotificationViewModel.State.Content -> showNotifications(state.items)
                is GameNotificationViewModel.State.Empty -> binding.lottieEmptyView.setConfig(state.config)
                is GameNotificationViewModel.State.Loading -> Unit
            }
        }
        binding.progress.isVisible = isShowProgress
        // Example: Empty sets the animation config, hides the progress bar and the list, and shows
        // the empty view.
        binding.recyclerView.isVisible = state is GameNotificationViewModel.State.Content
        binding.lottieEmptyView.isVisible = state is GameNotificationViewModel.State.Empty
    }

    fun showNotifications(items: List<NotificationInfo>) {
        adapter.setItems(items)
    }

    fun navigateToSystemSettings() {
        // Opens settings and closes this screen straight away, so unlike the push dialog path
        // nothing waits for a result.
        NotificationSettingsHelper.open(this)
        viewModel.onCloseClicked()
    }

    fun showUnsupportedSport() {
        snackbarManager.show(
            SnackbarModel(
                SnackbarMessageType.UnsupportedSport,
                getString(R.string.mns_unsupported_sport)
            ),
            this
        )
    }

    private fun showErrorSnackbar() {
        snackbarManager.show(
            SnackbarModel(
                SnackbarMessageType.Error,
                getString(R.string.error)
            ),
            this
        )
    }

    private fun showSelfExclusionDialog() {
        // If any action dialog is already attached, a repeated event shows nothing, so these
        // dialogs never stack.
        if (childFragmentManager.hasFragmentOfType()) return
        actionDialogManager.show(
            DialogFields(
                title = getString(R.string.attention),
                message = getString(R.string.self_exclusion_changes_prohibited),
                firstTextButton = getString(R.string.ok_new),
                requestKey = "REQUEST_SELF_EXCLUSION_ERROR_DIALOG_KEY",
                alertType = AlertType.INFO
            ),
            childFragmentManager
        )
    }

    fun showPushSettingsDialog() {
        if (childFragmentManager.hasFragmentOfType()) return
        actionDialogManager.show(
            DialogFields(
                title = getString(R.string.confirmation),
                message = getString(R.string.system_push_notification_setting),
                firstTextButton = getString(R.string.open_settings),
                secondTextButton = getString(R.string.cancel),
                requestKey = "REQUEST_SETTINGS_PUSH_DIALOG_KEY",
                alertType = AlertType.INFO
            ),
            childFragmentManager
        )
    }

    fun showSystemNotificationDialog() {
        if (childFragmentManager.hasFragmentOfType()) return
        actionDialogManager.show(
            DialogFields(
                title = getString(R.string.confirmation),
                message = getString(R.string.push_tracking_alert_message),
                firstTextButton = getString(R.string.activate),
                secondTextButton = getString(R.string.cancel),
                requestKey = "REQUEST_SYSTEM_NOTIFICATION_SETTINGS_DIALOG_KEY",
                alertType = AlertType.INFO
            ),
            childFragmentManager
        )
    }

    // True when an action dialog is already shown in this manager.
    fun FragmentManager.hasFragmentOfType(): Boolean {
        // Matches by simple class name only, so a fragment whose class has a different name, even
        // an ActionDialog subclass, is not counted.
        return fragments.any { fragment -> fragment::class.java.simpleName == ActionDialog::class.java.simpleName }
    }

    fun showDataLoadErrorToast() {
        ToastUtils.show(
            requireContext(),
            R.string.data_load_error
        )
    }

    fun showErrorToastAndClose() {
        ToastUtils.show(
            requireContext(),
            R.string.error
        )
        // The toast is shown first, so the message is still visible after the view model closes
        // the screen.
        viewModel.onCloseClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result listeners are set in every onCreate, including after recreation, so answers from
        // dialogs that are restored are still received.
        registerSystemNotificationResults()
        registerSettingsResults()
    }

    override fun onDestroy() {
        // Unregistering the launcher on destroy drops its callback, so no result arrives after the
        // fragment is gone.
        systemSettingsLauncher.unregister()
        super.onDestroy()
    }

    companion object {
        fun newInstance(container: NotificationContainerScreenParams) = GameNotificationFragment().apply {
            // The container is written through BundleArgument into the arguments before the
            // fragment is attached, and injection later reads it from there.
            this.container = container
        }
    }
}
