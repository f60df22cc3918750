/*
 * Runs the authenticator screen. It shows notification cards with live timers, filter chips and a
 * toolbar with filter and options menus, and it forwards every user action to an
 * AuthenticatorPresenter that calls back through the AuthenticatorView methods. Dialogs shown on
 * childFragmentManager send their answers back as fragment results under the request keys in the
 * companion object, and the listeners registered in onInitViews turn those answers into presenter
 * calls. injectDependencies builds the Dagger component from the application and the two values
 * stored through the secondary constructor. It must run before Moxy calls providePresenter,
 * because that method reads the injected factory.
 */
package org.melvorix.authenticator.impl.ui.fragments

import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import adapters.CardsAdapter
import adapters.FiltersAdapter
import android.app.NotificationManager
import android.content.Context
import android.view.MenuItem
import android.view.View
import bundle.BundleParcelable
import bundle.BundleString
import clicks.setDebouncedClickListener
import databinding.FragmentAuthenticatorBinding
import dependencies.DependenciesProvider
import dependencies.RouterProvider
import results.FragmentResultHelper
import drawable.Drawables
import injection.AuthenticatorComponent
import injection.AuthenticatorDependencies
import injection.AuthenticatorScreenParams
import injection.DaggerAuthenticatorComponent
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.authenticator.notification.NotificationItem
import app.authenticator.notification.NotificationPeriodInfo
import app.authenticator.notification.NotificationTypeInfo
import org.melvorix.authenticator.api.domain.models.OperationConfirmation
import org.melvorix.authenticator.api.navigation.AuthenticatorNavigationEnum
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorFilterDialog
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorOperationDialog
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorOptionsDialog
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorReportDialog
import org.melvorix.authenticator.impl.ui.presenters.AuthenticatorPresenter
import org.melvorix.authenticator.impl.ui.views.AuthenticatorView
import org.melvorix.ui_common.moxy.fragments.IntellijFragment
import org.melvorix.ui_common.utils.MenuItemClicks
import org.melvorix.ui_common.utils.NotificationSettingsContract
import org.melvorix.ui_common.utils.Timeout
import org.melvorix.ui_common.utils.copyToClipboard
import org.melvorix.ui_common.utils.isNotificationsEnabled
import org.melvorix.ui_common.utils.safeShow
import org.melvorix.uikit.components.dialog.AlertType
import recycler.RecyclerPaddings
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarMessageType
import uimodels.FilterItem
import uimodels.AuthenticatorTimer
import model.NotificationInfo
import viewbinding.FragmentViewBindings

/**
 * The primary no-argument constructor stays so the fragment can be recreated. The secondary
 * constructor is the one that supplies the operation values.
 */
internal class AuthenticatorFragment() : IntellijFragment(), AuthenticatorView {
    private val binding: FragmentAuthenticatorBinding by FragmentViewBindings.viewBinding(
        this,
        FragmentAuthenticatorBinding::bind
    )

    /**
     * Written only by the secondary constructor. It is read once in injectDependencies to build
     * AuthenticatorScreenParams.
     */
    private var operationGuidBundle: String by BundleString(OPERATION_GUID_EXTRA)
    private var operationConfirmationBundle: OperationConfirmation by BundleParcelable(
        OPERATION_CONFIRMATION_EXTRA
    )

    override val statusBarColor: Int =
        designsystem.colors.statusBarColor

    /**
     * Built lazily with one callback per card action. Each callback routes to the presenter,
     * except ignore, which does nothing, and copy, which is handled locally.
     */
    private val cardsAdapter: CardsAdapter by lazy {
        CardsAdapter(
            onClickListener = ::onItemClick,
            onDeleteClickListener = ::onItemDelete,
            onIgnoreClickListener = ::onItemIgnored,
            onCopyCodeClickListener = ::copyCode,
            onReloadListener = ::reloadAuthenticator,
            onTickListener = ::onTimerUpdated,
        )
    }
    /**
     * A selected chip is sent to the presenter, and then the card list scrolls back to the top.
     */
    private val filtersAdapter: FiltersAdapter = FiltersAdapter(::onFilterSelected)

    /**
     * Registered as a property initializer because AndroidX requires activity-result registration
     * before the fragment is started. The contract yields Unit, so the callback re-reads the
     * notification setting instead of trusting a result value.
     */
    private val settingsPushLauncher =
        registerForActivityResult(NotificationSettingsContract()) { onPushPermissionResult(this, it) }

    @InjectPresenter
    internal lateinit var presenter: AuthenticatorPresenter

    /**
     * Holds only the most recently shown operation dialog. It is replaced in
     * showOperationConfirmation and cleared in dismissOperationDialog.
     */
    private var operationDialog: AuthenticatorOperationDialog? = null

    /**
     * Moxy calls this to create the presenter. It depends on authenticatorPresenterFactory already
     * being set by injectDependencies, or the lateinit access throws.
     */
    @ProvidePresenter
    fun providePresenter(): AuthenticatorPresenter {
        return authenticatorPresenterFactory.create(RouterProvider.router(this))
    }

    @Inject
    internal lateinit var authenticatorPresenterFactory: AuthenticatorComponent.AuthenticatorPresenterFactory

    @Inject
    internal lateinit var actionDialogManager: ActionDialogManager

    @Inject
    internal lateinit var snackbarManager: SnackbarManager

    /**
     * True when the last showFilters call received a non-empty list. It chooses between the active
     * and plain filter icons.
     */
    private var hasFilters = false

    override fun getTitleResId(): Int = designsystem.strings.authenticator

    constructor(operationGuid: String, operationConfirmation: OperationConfirmation) : this() {
        this.operationGuidBundle = operationGuid
        this.operationConfirmationBundle = operationConfirmation
    }

    /**
     * Adapters and every result listener are attached before checkNotificationPermission runs.
     * That way a settings dialog shown by that check already has its
     * REQUEST_SETTINGS_PUSH_DIALOG_KEY handlers in place.
     */
    override fun onInitViews() {
        super.onInitViews()

        setupToolbar()

        binding.content.recyclerViewCards.adapter = cardsAdapter

        // Adds a fixed space_8 gap between filter chips.
        binding.recyclerViewFilters.addItemDecoration(
            ItemSpacingDecoration(resources.getDimensionPixelSize(designsystem.dimens.space_8))
        )
        binding.recyclerViewFilters.adapter = filtersAdapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }

        initDisableDialogListener()
        registerOperationListeners()
        registerSettingsPushListeners()
        registerOptionsListener()
        checkNotificationPermission()
        initBackButton()
    }

    private fun setupToolbar() {
        // Hides the activity's action bar so that only this layout's own toolbar is visible.
        val actionBar = requireActivity().actionBar
        actionBar?.hide()

        binding.toolbarTitle.setText(getTitleResId())

        val toolbar = binding.toolbar
        toolbar.inflateMenu(designsystem.menus.authenticator_menu)
        toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
        // Menu taps go through a debounced listener using TIMEOUT_500, so rapid repeats do not
        // open the same dialog twice.
        MenuItemClicks.setOnDebouncedMenuItemClickListener(toolbar, Timeout.TIMEOUT_500) { onMenuItemClick(this, it) }
        // hasFilters is still false here, so the plain icon is set until showFilters reports
        // otherwise.
        updateFilterIcon()
    }

    /**
     * Shows the settings prompt when notifications are off. Otherwise it tells the presenter they
     * are on. onPushPermissionResult repeats this same check after returning from settings.
     */
    internal fun checkNotificationPermission() {
        if (!requireContext().isNotificationsEnabled()) {
            showEnablePushDialog()
        } else {
            presenter.onNotificationsEnabled()
        }
    }

    private fun initBackButton() {
        binding.content.btnBack.setDebouncedClickListener {
            onBackButtonClick(this, it)
        }
    }

    /**
     * Only the positive button of the disable confirmation dialog reaches the presenter.
     * Cancelling leaves the authenticator on.
     */
    private fun initDisableDialogListener() {
        FragmentResultHelper.onPositiveResult(
            this,
            REQUEST_SHOW_DISABLE_AUTH_CONF_DIALOG_KEY,
            presenter::onDisableConfirmed
        )
    }

    /**
     * Rebinds positions 0 until timersCount with a non-null Unit payload, so RecyclerView passes
     * the payload to the adapter's bind instead of doing a full rebind. For example, timersCount 3
     * refreshes positions 0, 1 and 2. Cards beyond that range are left untouched.
     */
    override fun notifyTimersChanged(timersCount: Int) {
        cardsAdapter.notifyItemRangeChanged(0, timersCount, Unit)
    }

    /**
     * Calls setRefreshing only when the requested state differs from the current one. Repeated
     * calls with the same value therefore change nothing.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        with(binding) {
            val isActuallyRefreshing = swipeRefreshLayout.isRefreshing
            if (isActuallyRefreshing != isRefreshing) {
                swipeRefreshLayout.setRefreshing(isRefreshing)
            }
        }
    }

    /**
     * The empty layout and the card list are shown one at a time. showNotifications switches them
     * back.
     */
    override fun showEmptyState() {
        binding.content.layoutEmpty.visibility = android.view.View.VISIBLE
        binding.content.recyclerViewCards.visibility = android.view.View.GONE
    }

    /**
     * Confirms with a success snackbar and then leaves the screen through the same presenter call
     * the toolbar navigation uses.
     */
    override fun showAuthenticatorDisabled() {
        snackbarManager.show(
            SnackbarModel(
                type = SnackbarMessageType.Success,
                message = getString(designsystem.strings.authenticator_disabled),
            ),
            this
        )
        presenter.onBackClicked()
    }

    override fun setFilterMenuVisible(isVisible: Boolean) {
        binding.toolbar.menu.findItem(designsystem.ids.filter).isVisible = isVisible
    }

    /**
     * An empty list hides the chip row and resets hasFilters. RecyclerPaddings gets the flag along
     * with both space_0 and space_6 to choose the card list padding.
     */
    override fun showFilters(types: List<FilterItem>) {
        filtersAdapter.setItems(types)

        val showFilter = types.isNotEmpty()

        with(binding.content.recyclerViewCards) {
            RecyclerPaddings.applyPadding(this, showFilter, designsystem.dimens.space_0, designsystem.dimens.space_6)
        }

        binding.recyclerViewFilters.setVisibility(if (showFilter) View.VISIBLE else View.GONE)

        this.hasFilters = showFilter
        updateFilterIcon()
    }

    override fun showNotifications(notifications: List<NotificationItem>) {
        binding.content.layoutEmpty.visibility = android.view.View.GONE
        binding.content.recyclerViewCards.visibility = android.view.View.VISIBLE
        cardsAdapter.setItems(notifications)
    }

    /**
     * Any open operation dialog is dismissed first, so at most one is tracked. Its answer arrives
     * under OPERATION_CONFIRMATION_REQUEST_KEY on childFragmentManager, which is where
     * registerOperationListeners listens.
     */
    override fun showOperationConfirmation(
        data: NotificationItem,
        operationConfirmation: OperationConfirmation,
        isShowAccept: Boolean
    ) {
        operationDialog?.dismiss()
        operationDialog = AuthenticatorOperationDialog.newInstance(data, operationConfirmation, isShowAccept, OPERATION_CONFIRMATION_REQUEST_KEY)
        operationDialog?.safeShow(childFragmentManager)
    }

    /**
     * Closes through the dialog's own closeDialog and forgets the reference. A later call with no
     * dialog open does nothing.
     */
    override fun dismissOperationDialog() {
        operationDialog?.closeDialog()
        operationDialog = null
    }

    /**
     * Shown on parentFragmentManager rather than the child manager, with showMessage passed in so
     * the dialog can report text back as an info snackbar.
     */
    override fun showReportDialog(data: NotificationInfo) {
        val reportDialog = AuthenticatorReportDialog.newInstance(data, ::showMessage)
        reportDialog.safeShow(parentFragmentManager)
    }

    override fun showMessage(message: String) {
        snackbarManager.show(
            SnackbarModel(
                type = SnackbarMessageType.Info,
                message = message,
            ),
            this
        )
    }

    /**
     * Removes the system notification with this id from the status bar.
     */
    override fun cancelNotification(notificationId: Int) {
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    /**
     * While loading, the content is hidden, the progress view is shown and every toolbar menu item
     * is disabled. Passing false reverses all three.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.content.root.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressContainer.progress.visibility = if (isLoading) View.VISIBLE else View.GONE

        with(binding.toolbar.menu) {
            for (index in 0 until size()) {
                val item = getItem(index)
                item.isEnabled = !isLoading
            }
        }
    }

    /**
     * A single-button warning with no request key, so no fragment result is handled when it
     * closes.
     */
    override fun showError() {
        actionDialogManager.show(
            dialogFields = DialogFields(
                title = getString(designsystem.strings.error),
                message = getString(designsystem.strings.something_went_wrong),
                firstTextButton = getString(designsystem.strings.ok_new),
                alertType = AlertType.WARNING
            ),
            fragmentManager = childFragmentManager
        )
    }

    private fun onTimerUpdated(authenticatorTimer: AuthenticatorTimer) {
        presenter.onTimerTick(authenticatorTimer)
    }

    private fun onFilterSelected(filterType: FilterItem) {
        presenter.onFilterClicked(filterType)
        binding.content.recyclerViewCards.scrollToPosition(0)
    }

    private fun onSwipeRefresh() {
        presenter.onRefresh()
    }

    private fun onItemClick(item: NotificationInfo) {
        presenter.onItemClicked(item)
    }

    private fun onItemDelete(item: NotificationInfo) {
        presenter.onDeleteClicked(item)
    }

    private fun onItemIgnored(item: NotificationInfo) {
        // Ignoring an item needs no action on this screen.
    }

    private fun reloadAuthenticator() {
        presenter.onReloadClicked()
    }

    /**
     * Any result under KEY_OPTIONS_TYPE counts as choosing to disable, and the bundle is ignored.
     * The presenter is told, then a confirmation dialog is shown whose positive answer reaches
     * onDisableConfirmed.
     */
    private fun registerOptionsListener() {
        childFragmentManager.setFragmentResultListener(
            KEY_OPTIONS_TYPE,
            this
        ) { _, _ ->
            presenter.onDisableOptionSelected()
            showDisableAuthDialog()
        }
    }

    /**
     * Positive opens the notification settings through settingsPushLauncher. Negative triggers the
     * activity's back handling, which leaves the screen without notifications.
     */
    private fun registerSettingsPushListeners() {
        FragmentResultHelper.onPositiveResult(this, REQUEST_SETTINGS_PUSH_DIALOG_KEY) { settingsPushLauncher.launch(Unit) }
        FragmentResultHelper.onNegativeResult(this, REQUEST_SETTINGS_PUSH_DIALOG_KEY) { requireActivity().onBackPressed() }
    }

    private fun registerOperationListeners() {
        childFragmentManager.setFragmentResultListener(
            OPERATION_CONFIRMATION_REQUEST_KEY,
            this
        ) { requestKey, result ->
            if (requestKey == OPERATION_CONFIRMATION_REQUEST_KEY) {
                // A report takes priority over an event if both keys are present. A null report
                // string is passed as an empty string.
                if (result.containsKey(RESULT_REPORT)) {
                    presenter.onOperationReport(result.getString(RESULT_REPORT).orEmpty())
                } else if (result.containsKey(RESULT_EVENT)) {
                    presenter.onOperationEvent()
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            APPLY_FILTERS_REQUEST_KEY,
            this
        ) { requestKey, result ->
            if (requestKey == APPLY_FILTERS_REQUEST_KEY) {
                // Filters are applied only when both keys exist. A missing parcelable falls back
                // to a default-constructed info object instead of null.
                if (result.containsKey(RESULT_TYPE_FILTER) && result.containsKey(RESULT_PERIOD_FILTER)) {
                    presenter.applyFilters(
                        typeInfo = result.getParcelable(RESULT_TYPE_FILTER)
                            ?: NotificationTypeInfo(),
                        periodInfo = result.getParcelable(RESULT_PERIOD_FILTER)
                            ?: NotificationPeriodInfo()
                    )
                }
            }
        }
    }

    private fun showFilterDialog() {
        // Pre-selects the dialog with the presenter's current type and period filters, so
        // reopening shows the choices already applied.
        AuthenticatorFilterDialog.newInstance(
            selectedTypes = presenter.selectedTypeFilter(),
            selectedPeriods = presenter.selectedPeriodFilter(),
            requestKey = APPLY_FILTERS_REQUEST_KEY
        ).safeShow(childFragmentManager)
    }

    private fun showOptionsDialog() {
        AuthenticatorOptionsDialog.newInstance(KEY_OPTIONS_TYPE)
            .safeShow(childFragmentManager)
    }

    /**
     * Swaps the filter menu icon to the active version whenever hasFilters is true.
     */
    private fun updateFilterIcon() {
        binding.toolbar.menu.findItem(designsystem.ids.filter).setIcon(
            if (hasFilters)
                Drawables.getDrawable(requireContext(), designsystem.icons.ic_filter_authenticator_active)
            else
                Drawables.getDrawable(requireContext(), designsystem.icons.ic_filter_authenticator)
        )
    }

    private fun showDisableAuthDialog() {
        actionDialogManager.show(
            dialogFields = DialogFields(
                title = getString(designsystem.strings.caution),
                message = getString(designsystem.strings.authenticator_disable_query),
                firstTextButton = getString(designsystem.strings.disable),
                secondTextButton = getString(designsystem.strings.cancel),
                requestKey = REQUEST_SHOW_DISABLE_AUTH_CONF_DIALOG_KEY,
                alertType = AlertType.INFO
            ),
            fragmentManager = childFragmentManager
        )
    }

    private fun showEnablePushDialog() {
        actionDialogManager.show(
            dialogFields = DialogFields(
                title = getString(designsystem.strings.confirmation),
                message = getString(designsystem.strings.authenticator_enable_push_new),
                firstTextButton = getString(designsystem.strings.open_settings),
                secondTextButton = getString(designsystem.strings.cancel),
                requestKey = REQUEST_SETTINGS_PUSH_DIALOG_KEY,
                alertType = AlertType.INFO
            ),
            fragmentManager = childFragmentManager
        )
    }

    /**
     * Copies the card's code under the label "authenticator". copyToClipboard gets the snackbar
     * manager to show the copied message with the copy icon.
     */
    private fun copyCode(item: NotificationInfo) {
        copyToClipboard(
            snackbarManager = snackbarManager,
            source = "authenticator",
            text = item.code,
            message = getString(designsystem.strings.coupon_save_copyed),
            iconRes = designsystem.icons.data_copy_icon,
        )
    }

    /**
     * The application must implement DependenciesProvider, and its dependencies() must return
     * AuthenticatorDependencies. Otherwise an IllegalStateException stops the screen. The
     * component receives the MENU navigation value plus the two stored operation values, then
     * injects the presenter factory and managers into this fragment.
     */
    override fun injectDependencies() {
        val componentFactory = DaggerAuthenticatorComponent.factory()
        val router = RouterProvider.router(this)
        val application = requireActivity().application
        if (application !is DependenciesProvider) {
            throw IllegalStateException("Can not find dependencies provider for $this")
        }
        if (application.dependencies() !is AuthenticatorDependencies) {
            throw IllegalStateException("Can not find dependencies provider for $this")
        }
        val component = componentFactory
            .create(
                router,
                application.dependencies() as AuthenticatorDependencies,
                AuthenticatorScreenParams(
                    AuthenticatorNavigationEnum.MENU,
                    operationGuidBundle,
                    operationConfirmationBundle
                )
            )
        component.inject(this)
    }

    override fun getLayoutResId(): Int = org.melvorix.authenticator.impl.layouts.fragment_authenticator

    /**
     * Pause and resume are forwarded to the presenter after the superclass has handled them.
     */
    override fun onPause() {
        super.onPause()

        presenter.onViewPaused()
    }

    override fun onResume() {
        super.onResume()

        presenter.onViewResumed()
    }

    /**
     * Unregisters the settings launcher before the superclass tears the fragment down.
     */
    override fun onDestroy() {
        settingsPushLauncher.unregister()

        super.onDestroy()
    }

    companion object {
        /**
         * Argument keys for the two values written by the secondary constructor.
         */
        private const val OPERATION_GUID_EXTRA = "OPERATION_GUID_EXTRA"
        private const val OPERATION_CONFIRMATION_EXTRA = "OPERATION_CONFIRMATION_EXTRA"
        /**
         * Request keys match the ones handed to each dialog. The RESULT keys name the entries read
         * from the returned bundles.
         */
        private const val OPERATION_CONFIRMATION_REQUEST_KEY = "OPERATION_CONFIRMATION_REQUEST_KEY"
        private const val APPLY_FILTERS_REQUEST_KEY = "APPLY_FILTERS_REQUEST_KEY"
        private const val REQUEST_SETTINGS_PUSH_DIALOG_KEY = "REQUEST_SETTINGS_PUSH_DIALOG_KEY"
        private const val REQUEST_SHOW_DISABLE_AUTH_CONF_DIALOG_KEY = "REQUEST_SHOW_DISABLE_AUTH_CONF_DIALOG_KEY"
        private const val KEY_OPTIONS_TYPE = "KEY_OPTIONS_TYPE"
        private const val RESULT_REPORT = "RESULT_REPORT"
        private const val RESULT_EVENT = "RESULT_EVENT"
        private const val RESULT_TYPE_FILTER = "RESULT_TYPE_FILTER"
        private const val RESULT_PERIOD_FILTER = "RESULT_PERIOD_FILTER"

        /**
         * The companion handlers take the fragment explicitly. The View or MenuItem parameter
         * comes from the listener signature.
         */
        fun onNavigationClick(fragment: AuthenticatorFragment, it: View) {
            fragment.presenter.onBackClicked()
        }
        /**
         * Always returns true, so every tap counts as handled. Ids other than filter and options
         * do nothing.
         */
        fun onMenuItemClick(fragment: AuthenticatorFragment, it: MenuItem): Boolean = true.apply {
            when (it.itemId) {
                designsystem.ids.filter -> fragment.showFilterDialog()
                designsystem.ids.options -> fragment.showOptionsDialog()
            }
        }
        /**
         * The in-content back button calls onBackButtonClicked, a different presenter method from
         * the toolbar navigation's onBackClicked.
         */
        fun onBackButtonClick(fragment: AuthenticatorFragment, it: View) {
            fragment.presenter.onBackButtonClicked()
        }

        /**
         * Runs after returning from notification settings. If notifications are still off, the
         * prompt is shown again, so the user either enables them or chooses cancel to leave.
         */
        fun onPushPermissionResult(fragment: AuthenticatorFragment, it: Unit) {
            if (!fragment.requireContext().isNotificationsEnabled()) {
                fragment.showEnablePushDialog()
            } else {
                fragment.presenter.onNotificationsEnabled()
            }
        }
    }
}
