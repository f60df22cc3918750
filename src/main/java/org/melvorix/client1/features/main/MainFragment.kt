/*
 * Runs the main screen: a bottom tab bar built from view-model state, and one TabHostFragment per
 * tab inside fragmentContainer. A tab click goes through navigateToScreen. The visible tab's
 * current screen may handle it; otherwise the view model receives it and later emits a tab state.
 * selectTab then marks the tab and calls switchFragment, which shows or adds that host and hides
 * the others. Screen state flows into renderTabBar and setTabBarModel. Action events open games,
 * set badges, raise alerts, restart or close the activity, or start the tax worker. Fragment
 * results for bets, closed games and the user agreement refresh the balance or re-check
 * verification.
 */
package org.melvorix.client1.features.main

import alerts.AlertsPipeParams
import alerts.AlertsPipeReceiver
import alerts.AlertsPipeType
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkManager
import base.BaseFragment
import base.setBackPressedHandler
import base.setupTransaction
import betresult.setBetResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import common.R as CommonR
import countryblocking.CountryBlockingState
import di.ComponentFactoryProvider
import di.appDependencies
import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import flavor.FlavorResourceProvider
import gamescreenparams.GameScreenGeneralParams
import gamescreen.GameScreen
import icons.R as IconsR
import javax.inject.Inject
import lifecycleobserver.SimpleLifecycleObserver
import navbar.NavBarVisibilityController
import navigation.ChildScreenHandler
import navigation.ExitOnBackScreen
import navigation.NavBarScreenProvider
import navigation.NavBarVisibilityProvider
import navigation.TabReturnListener
import org.melvorix.betting.core.tax.TaxStatusWorker
import org.melvorix.client1.R
import org.melvorix.client1.databinding.FragmentApplicationBinding
import org.melvorix.client1.features.appactivity.TabHostFragment
import org.melvorix.feature.calendar_event.api.domain.models.CalendarEventType
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.melvorix.ui_common.moxy.fragments.IntellijFragment
import org.melvorix.ui_common.router.NavBarCommandState
import org.melvorix.ui_common.router.NavBarScreenTypes
import org.melvorix.ui_common.utils.KeyboardVisibilityObserver
import org.melvorix.ui_common.utils.ToastUtils
import org.melvorix.ui_common.utils.VibrateUtil
import org.melvorix.ui_common.utils.clearFocus
import org.melvorix.ui_common.utils.hideKeyboard
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.utils.resources.flavor.FlavorResourceClassType
import org.melvorix.ui_common.utils.setMargins
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import org.melvorix.uikit.components.dialog.AlertType
import resources.ResourceManager
import settings.AppSettings
import com.google.android.material.snackbar.Snackbar
import snackbar.SnackbarAction
import snackbar.SnackbarMessageType
import snackbar.SnackbarModel
import snackbar.SnackbarStyle
import snackbar.SnackbarManager
import tabbar.TabBarModel
import tabbar.TabItem
import tabbar.getCouponIcon
import useragreement.UserAgreementFeature

/**
 * Main screen: the bottom tab bar and one host fragment per tab.
 */
class MainFragment :
    BaseFragment(R.layout.fragment_application),
    NavBarVisibilityProvider,
    NavBarVisibilityController {
    /**
     * The viewModel delegate gets its factory from this field, which is filled by
     * injectDependencies.
     */
    @Inject
    lateinit var viewModelFactory: MainViewModelFactory

    /**
     * Used only by renderTabBar to turn a drawable name, read through resourceManager, into a
     * resource id for the coupon tab background.
     */
    @Inject
    lateinit var flavorResourceProvider: FlavorResourceProvider

    @Inject
    lateinit var resourceManager: ResourceManager
    /**
     * Holds the snackbar returned by the latest showSnackbar call, so that dismissSnackbar can
     * close it. Each show replaces it, so only the newest snackbar can be dismissed from here.
     */
    private var currentSnackbar: Snackbar? = null

    @Inject
    lateinit var userAgreementFeature: UserAgreementFeature

    @Inject
    lateinit var actionDialogManager: ActionDialogManager

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var snackbarManager: SnackbarManager

    /**
     * Carries the status-error alert built in sendStatusErrorAlert.
     */
    @Inject
    lateinit var alertsPipeReceiver: AlertsPipeReceiver

    private val viewModel: MainViewModel by savedStateViewModels { viewModelFactory }

    private val binding: FragmentApplicationBinding by viewBinding(FragmentApplicationBinding::bind)

    /**
     * True when the tab bar view is visible right now. Otherwise isTabBarShown asks the visible
     * tab's current screen, which falls back to the same view check when it has no answer.
     */
    override val isNavBarVisible: Boolean
        get() = binding.tabBarMain.getVisibility() == View.VISIBLE ||
            isTabBarShown()

    /**
     * Records the choice in the view model. It also gives the container a bottom margin equal to
     * the bar height when the bar is shown and 0 when it is hidden, so content is not covered by
     * the bar.
     */
    override fun setNavBarVisible(isVisible: Boolean) {
        viewModel.setTabBarVisible(isVisible)
        binding.fragmentContainer.setMargins(
            bottom = if (isVisible) bottomNavigationHeight else 0,
        )
    }
    /**
     * Always true, because bottomNavEnabled is a constant true.
     */
    override val shouldUseBottomNav: Boolean get() = bottomNavEnabled
    private val bottomNavEnabled = true
    /**
     * The last model applied to the bar, or null before the first renderTabBar. setTabBarModel
     * compares against it to skip rebuilding when an equal model arrives.
     */
    private var tabBarModel: TabBarModel? = null
    /**
     * Time of the previous back press in milliseconds. -1 means no press is recorded yet.
     */
    private var lastBackPressTime = -1L


    /**
     * The balance is refreshed on every initialization, including restores from saved state.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        viewModel.updateBalance()
        // onInitView runs on every initialization; the view model's onFirstViewAttach only when
        // there is no saved state.
        if (savedInstanceState == null) {
            viewModel.onFirstViewAttach()
        }
        // Both this listener and sendStatusErrorAlert read the key from the same factory, so the
        // two always agree.
        val requestKey = userAgreementFeature.getUserAgreementScreenFactory().getRequestKey()
        // sendStatusErrorAlert passes this same request key and parentFragmentManager, so the
        // alert's result comes back to this listener, which checks the verification again.
        parentFragmentManager.setFragmentResultListener(requestKey, this) { key, _ ->
            if (key == requestKey) {
                viewModel.checkVerificationOnce()
            }
        }
        // Each success result posted under this key triggers another balance refresh.
        setBetResultListener("REQUEST_SUCCESS_BET_KEY") { _, _ -> viewModel.updateBalance() }
    }

    /**
     * Casts the application to ComponentFactoryProvider, looks up the provider registered for
     * MainComponentFactory, builds the component from appDependencies and injects this fragment. A
     * failed cast or a missing entry falls through to the exception.
     */
    override fun injectDependencies() {
        val application = requireActivity().application
        val factoryProvider = application as? ComponentFactoryProvider
        if (factoryProvider != null) {
            // Gives null when no provider is registered under this class key.
            val componentFactory = factoryProvider.getComponentFactories()[MainComponentFactory::class.java]?.get()
            val mainComponentFactory = componentFactory as? MainComponentFactory
            if (mainComponentFactory != null) {
                mainComponentFactory.create(appDependencies()).inject(this)
                return
            }
        }
        throw IllegalStateException("Cannot create dependency " + MainComponentFactory::class.java)
    }

    /**
     * Connects each view-model stream to its UI handler. Every stream is observed through
     * observeWithLifecycle with Lifecycle.State.STARTED.
     */
    override fun onObserveData() {
        // Every emission closes the keyboard and drops the current focus.
        viewModel.getUnitActionFlow().observeWithLifecycle(this, Lifecycle.State.STARTED) { hideKeyboard(); clearFocus() }
        // Routes each event to its handler. Event types not listed here fall into the else branch
        // and are ignored.
        viewModel.getActionFlow().observeWithLifecycle(this, Lifecycle.State.STARTED) { intent ->
            when (intent) {
                is MainEvent.OpenGame -> navigateToGame(intent.gameScreenParams)
                is MainEvent.ShowSupportBadge -> setMenuBadge(intent.show)
                is MainEvent.ShowUserAgreement -> sendStatusErrorAlert(intent.withStatusError)
                is MainEvent.RestartActivity -> resetActivity()
                is MainEvent.CloseActivity -> finishHostActivity()
                is MainEvent.StartTaxStatusWorker -> {
                    // Gets the WorkManager for this context, which TaxStatusWorker.start then
                    // uses.
                    val workManager =
                        WorkManager.getInstance(requireContext()
                        )
                    TaxStatusWorker
                        .start(workManager)
                }
                else -> Unit

            }
        }
        // Screen state rebuilds the tab bar. Tab state, in the next observer, chooses the selected
        // tab and swaps the visible host.
        viewModel.getScreenState().observeWithLifecycle(this, Lifecycle.State.STARTED) { renderTabBar(it) }
        viewModel.getScreenTabState().observeWithLifecycle(this, Lifecycle.State.STARTED) { screenState ->
            selectTab(screenState)
        }
        viewModel.getCouponCounterFlow().observeWithLifecycle(this, Lifecycle.State.STARTED) { coupon ->
            updateCouponCounter(coupon)
        }
        // Shows or hides the badge on the history tab.
        viewModel.getEditCouponFlow().observeWithLifecycle(this, Lifecycle.State.STARTED) { isShow ->
            binding.tabBarMain.setBadge("HISTORY_TAG", isShow)
        }
        // Only a host activity that is an IntellijActivity is blocked or unblocked. Any other
        // activity is left unchanged.
        viewModel.getLimitsLoadingFlow().observeWithLifecycle(this, Lifecycle.State.STARTED) { blocked ->
            (activity as? IntellijActivity)
                ?.setBlocked(blocked)
        }

        // Allowed needs no action. Blocked shows the dialog and then reports to the view model
        // that it was shown.
        viewModel.getCountryBlockingState().observeWithLifecycle(this, Lifecycle.State.STARTED) { country ->
            when(country) {
                CountryBlockingState.Allowed -> {}
                CountryBlockingState.Blocked -> {
                    showCountryBlockedDialog()
                    viewModel.onCountryBlockedDialogShown()
                }
            }
        }
    }

    /**
     * Applies the stored model, if there is one, and sets the click listener again. The listener
     * maps each tab tag to its NavBarScreenTypes value, and any other tag is ignored.
     */
    private fun setupTabBar() {
        tabBarModel?.let { binding.tabBarMain.setTabBarDSModel(it) }
        binding.tabBarMain.setOnTabClickListener { tag ->
            when (tag) {
                "POPULAR_TAG" -> navigateToScreen(NavBarScreenTypes.Popular())
                "FAVORITES_TAG" -> navigateToScreen(NavBarScreenTypes.Favorite)
                "COUPON_TAG" -> navigateToScreen(NavBarScreenTypes.Coupon())
                "HISTORY_TAG" -> navigateToScreen(NavBarScreenTypes.History())
                "MENU_TAG" -> navigateToScreen(NavBarScreenTypes.Menu())
            }
        }
    }

    /**
     * The != check uses equals, so passing an equal model again does not rebuild the bar or
     * replace its listener.
     */
    fun setTabBarModel(tabBarModel: TabBarModel) {
        if (this.tabBarModel != tabBarModel) {
            this.tabBarModel = tabBarModel
            setupTabBar()
        }
    }

    /**
     * The alert's result comes back under the user agreement request key on parentFragmentManager,
     * where onInitView is listening.
     */
    fun sendStatusErrorAlert(withStatusError: Boolean) {
        val alert = AlertsPipeType.StatusError(withStatusError)
        alertsPipeReceiver.send(
            AlertsPipeParams(
                alert = alert,
                manager = parentFragmentManager,
                requestKey = userAgreementFeature.getUserAgreementScreenFactory().getRequestKey()
            )
        )
    }

    /**
     * Shows an info snackbar with one action button whose label comes from the given string
     * resource. The returned Snackbar is kept for dismissSnackbar.
     */
    fun showSnackbar(text: String, @StringRes actionButton: Int, buttonClick: () -> Unit) {
        currentSnackbar = snackbarManager.show(
            snackbarMessage = SnackbarModel(
                type = SnackbarMessageType.Info,
                message = text,
                action = SnackbarAction.Button(
                    buttonName = getString(actionButton),
                    buttonClick = buttonClick
                ),
                style = SnackbarStyle.Default
            ),
            fragment = this,
        )
    }

    private fun setMenuBadge(show: Boolean) {
        binding.tabBarMain.setBadge("MENU_TAG", show)
    }

    /**
     * The dialog has one OK button and is shown on this fragment's own child manager.
     */
    private fun showCountryBlockedDialog() {
        actionDialogManager.show(
            dialogFields =
                DialogFields(
                    title = getString(CommonR.string.attention),
                    message = getString(CommonR.string.country_blocking),
                    firstTextButton = getString(CommonR.string.ok_new),
                    alertType = AlertType.INFO,
                ),
            fragmentManager = childFragmentManager,
        )
    }

    /**
     * Does nothing when the activity is missing or is not an IntellijActivity. resetActivity below
     * follows the same rule.
     */
    private fun finishHostActivity() = (activity as? IntellijActivity)?.closeActivity()

    private fun resetActivity() {
        (activity as? IntellijActivity)?.restart()
    }

    /**
     * Declared as a member extension so it can call onFragmentShown. It shows the host tagged with
     * the target screen, creating it if needed, and hides every other non-hidden fragment in one
     * transaction. Example: Popular is shown and Coupon was never opened. The target is null, so a
     * new coupon TabHostFragment is added, and the Popular host is capped at CREATED and hidden.
     */
    fun FragmentManager.switchFragment(state: NavBarCommandState) {
        val tag = state.screenType.tag
        val others = fragments.filter { it.isHidden.not() && it.tag != tag }
        val target = findFragmentByTag(tag)

        // no need to switch fragment
        if (others.isEmpty() && target != null && target.isVisible) {
            return
        }

        val transaction = beginTransaction()

        // Prepares the transaction through setupTransaction before any show, add or hide step.
        transaction.setupTransaction(true)
        if (target != null) {
            // Only an existing host that is not visible gets RESUMED and shown. onFragmentShown
            // runs here while the transaction is still pending. A newly added host does not
            // trigger onFragmentShown.
            if (!target.isVisible || target.isHidden) {
                transaction.setMaxLifecycle(target, Lifecycle.State.RESUMED)
                transaction.show(target)
                onFragmentShown(target, state)
            }
        } else {
            transaction.add(
                R.id.fragmentContainer,
                TabHostFragment.newInstance(tag),
                tag
            )
        }

        // Capping hidden hosts at CREATED stops them while keeping their fragments and state for a
        // later return.
        others.forEach { fragment ->
            transaction.setMaxLifecycle(fragment, Lifecycle.State.CREATED)
            transaction.hide(fragment)
        }

        transaction.commit()
    }

    /**
     * A second back press within 2,000 ms of the first finishes the whole task. Example: a press
     * at 10,000 stores the time, vibrates for 100 ms and shows a toast. A press at 11,500 (1,500
     * ms later) calls finishAffinity. A press at 12,500 instead (2,500 ms later) counts as a new
     * first press and stores 12,500.
     */
    private fun handleDoubleClickExit() {
        val currentTimeMillis = System.currentTimeMillis()

        if (lastBackPressTime != -1L && currentTimeMillis - lastBackPressTime < 2_000) {
            activity?.finishAffinity()
        } else {
            lastBackPressTime = currentTimeMillis

            VibrateUtil(requireContext()).vibrate(100L)

            // The hint toast appears unless the activity is already finishing.
            if (activity?.isFinishing != true)
                ToastUtils.show(requireContext(), CommonR.string.double_click_exit)
        }
    }

    /**
     * registerCloseGameListener runs on every create. Registering again under the same key
     * replaces the earlier listener instead of adding a second one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The statistic dictionaries are deleted only on a fresh start, not when the fragment is
        // restored from saved state.
        if (savedInstanceState == null) {
            viewModel.deleteStatisticDictionaries()
        }
        registerCloseGameListener()
        super.onCreate(savedInstanceState)
    }

    /**
     * View-model jobs are cancelled on every pause. onResume below then notifies the view model
     * again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.cancelAllJobs()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a visible child that is an ExitOnBackScreen and allows exit starts the double-press
        // exit. Otherwise this handler does nothing.
        setBackPressedHandler {
            val fragments = childFragmentManager.fragments
            val visibleFragment = fragments.lastOrNull { it is ExitOnBackScreen && it.isVisible && it.canExitOnBack() }
            if (visibleFragment != null) {
                handleDoubleClickExit()
            }
        }
        applyWindowInsets(view)
        // The tab bar steps aside while the keyboard is open, and comes back as the screen state has it.
        val keyboardObserver = KeyboardVisibilityObserver(requireActivity()) { isOpen, _ ->
            binding.tabBarMain.visibility = if (!isOpen && viewModel.getScreenState().value.visible) View.VISIBLE else View.GONE
        }
        // The observer's layout listener is removed when the view lifecycle is destroyed, so it
        // does not outlive the view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = keyboardObserver.unregisterLayoutListener()
        })
    }

    /**
     * Switches the window to edge-to-edge drawing and lets ApplyInsetsListener, created with
     * addPadding set to false, handle the root view's insets.
     */
    private fun applyWindowInsets(view: View) {
        val insetsListener = ApplyInsetsListener(addPadding = false)

        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }

        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener)
    }

    /**
     * Read from resources in pixels on every access. setNavBarVisible uses it as the container's
     * bottom margin.
     */
    private val bottomNavigationHeight: Int
        get() = resources.getDimensionPixelSize(CommonR.dimen.bottom_navigation_view_height)

    /**
     * Asks the visible host's current screen, if it is a NavBarVisibilityProvider. When there is
     * no host, no screen or no provider, it uses the bar view's own visibility.
     */
    fun isTabBarShown(): Boolean {
        return (findVisibleHostFragment()?.getCurrentFragment() as? NavBarVisibilityProvider)?.isNavBarVisible
            ?: (binding.tabBarMain.getVisibility() == View.VISIBLE)
    }

    /**
     * Does nothing if no snackbar was shown or if it is already gone.
     */
    fun dismissSnackbar() {
        currentSnackbar?.let {
            if (it.isShown)
                it.dismiss()
        }
    }

    /**
     * Builds the tab list from state and applies it. The New Year calendar event swaps every tab's
     * icon for its holiday version.
     */
    fun renderTabBar(state: MainScreenState) {
        val promo = state.calendarEventType == CalendarEventType.NEW_YEAR

        // The drawable name comes from a string resource, so each flavor can point to its own
        // logo.
        val tabLogoImageRes = flavorResourceProvider.getResourceId(
            name = resourceManager.getString(CommonR.string.icon_logo_tab_bar),
            classResource = FlavorResourceClassType.DRAWABLE,
        )

        val popularTab = TabItem(
            tag = "POPULAR_TAG",
            name = getString(CommonR.string.popular),
            icon = if (promo) {
                CommonR.drawable.ic_popular_new_year
            } else {
                IconsR.drawable.ic_glyph_popular
            },
            iconBackground = null,
            shouldUseTabBarBackgroundAsIconBackground = false,
        )

        val favoritesTab = TabItem(
            tag = "FAVORITES_TAG",
            name = getString(CommonR.string.favorites_name),
            icon = if (promo) {
                CommonR.drawable.ic_favourites_new_year
            } else {
                IconsR.drawable.ic_glyph_favourite_active
            },
            iconBackground = null,
            shouldUseTabBarBackgroundAsIconBackground = false,
        )

        val couponTab = TabItem(
            tag = "COUPON_TAG",
            name = getString(CommonR.string.coupon),
            icon = if (promo) {
                CommonR.drawable.ic_coupone_new_year
            } else {
                getCouponIcon(state.tabBarType)
            },
            iconBackground = tabLogoImageRes.let { if (it != 0) it else null },
            shouldUseTabBarBackgroundAsIconBackground = true,
        )

        val historyTab = TabItem(
            tag = "HISTORY_TAG",
            name = getString(CommonR.string.history),
            icon = if (promo) {
                CommonR.drawable.ic_history_new_year
            } else {
                IconsR.drawable.ic_glyph_history
            },
            iconBackground = null,
            shouldUseTabBarBackgroundAsIconBackground = false,
        )

        val menuTab = TabItem(
            tag = "MENU_TAG",
            name = getString(CommonR.string.menu),
            icon = if (promo) {
                CommonR.drawable.ic_menu_new_year
            } else {
                IconsR.drawable.ic_glyph_menu
            },
            iconBackground = null,
            shouldUseTabBarBackgroundAsIconBackground = false,
        )

        // Popular always comes first. With betting disabled the bar holds only Popular and Menu,
        // two tabs. Otherwise it holds all five.
        val tabs = listOf(popularTab) + (
            if (state.isBettingDisabled) {
                listOf(menuTab)
            } else {
                listOf(favoritesTab, couponTab, historyTab, menuTab)
            }
            )

        setTabBarModel(
            TabBarModel(
                tabs = tabs,
                type = state.tabBarType,
            )
        )

        // The bar's visibility follows state.visible on every render.
        if (!state.visible) {
            binding.tabBarMain.visibility = View.GONE
        } else {
            binding.tabBarMain.visibility = View.VISIBLE
        }
    }

    /**
     * Gives the visible tab's current screen the first chance to handle the screen, when it is a
     * ChildScreenHandler. With no host, no screen or no handler it returns false.
     */
    fun handleScreenInChild(screen: NavBarScreenTypes): Boolean {
        return (findVisibleHostFragment()?.getCurrentFragment() as? ChildScreenHandler)
            ?.handleNavBarScreen(screen) ?: false
    }

    /**
     * A screen handled by the child stops here. Otherwise the view model receives the back stack
     * depth of the visible host, or 0 when no host is visible.
     */
    fun navigateToScreen(screen: NavBarScreenTypes) {
        if (handleScreenInChild(screen)) return
        viewModel.tabSelected(
            screenName = MainFragment::class.java.simpleName,
            navBarScreenType = screen,
            backStackEntryCount = findVisibleHostFragment()?.childFragmentManager?.backStackEntryCount ?: 0
        )
    }

    /**
     * Listens on the activity's fragment manager for a closed game. It attaches a one-shot
     * observer to the visible tab screen's view lifecycle, which refreshes the balance on the next
     * resume and then removes itself. With no visible host or screen, nothing is attached.
     */
    private fun registerCloseGameListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_CLOSE_GAME", this
        ) { _, _ ->
            val lifecycleOwner = findVisibleHostFragment()?.getCurrentFragment()?.viewLifecycleOwner
                ?: return@setFragmentResultListener
            lifecycleOwner.lifecycle.addObserver(
                SimpleLifecycleObserver(
                    onResume = { _, observer ->
                        viewModel.updateBalance()
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                )
            )
        }
    }

    /**
     * The when has no else branch, so it must cover every NavBarScreenTypes subtype. The tab is
     * marked first, then the hosts are switched.
     */
    fun selectTab(selectedTab: NavBarCommandState) {
        binding.tabBarMain.setSelectedTab(
            when (selectedTab.screenType) {
                is NavBarScreenTypes.Popular -> "POPULAR_TAG"
                is NavBarScreenTypes.Favorite -> "FAVORITES_TAG"
                is NavBarScreenTypes.Coupon -> "COUPON_TAG"
                is NavBarScreenTypes.History -> "HISTORY_TAG"
                is NavBarScreenTypes.Menu -> "MENU_TAG"
            }
        )
        childFragmentManager.switchFragment(selectedTab)
    }

    /**
     * The counter is shown as the count converted with toInt.
     */
    fun updateCouponCounter(coupon: CouponCounter) {
        binding.tabBarMain.setCounter(
            "COUPON_TAG",
            coupon
                .count.toInt()
        )
    }

    // Switches to the tab that already holds the game, otherwise asks the view model to open it.
    private fun navigateToGame(params: GameScreenGeneralParams) {
        // The screen type of the first visible host, or null when that host is not a
        // NavBarScreenProvider.
        val fragments = childFragmentManager.fragments
        val currentScreen = (fragments
            .firstOrNull { it.isVisible } as? NavBarScreenProvider)?.getNavBarScreenType()

        var currentNavScreen: Fragment? = null
        // Scans every host. If several hold a GameScreen with this game id, the last one found is
        // kept.
        fragments.forEach { fragment ->
            val gameFromScreens = fragment.childFragmentManager.fragments
                .filterIsInstance<GameScreen>()
                .filter { it.getGameId() == params.gameId }
            if (gameFromScreens.isNotEmpty()) {
                currentNavScreen = fragment
            }
        }

        // Used only as a null check: the host holding the game must have at least one child.
        val gameFromScreen = currentNavScreen?.childFragmentManager
            ?.fragments?.firstOrNull()

        // If the host holding the game reports no screen type, the current screen is used instead.
        val navigateScreen = (currentNavScreen as? NavBarScreenProvider)?.getNavBarScreenType() ?: currentScreen

        // When no host holds the game, the view model opens it as a new screen.
        if (gameFromScreen == null || navigateScreen == null) {
            viewModel.openGameScreen(params)
            return
        }

        // no need to switch tabs
        if (navigateScreen == currentScreen) return

        // Goes through navigateToScreen, so the child handler and the view model still decide the
        // switch.
        navigateToScreen(navigateScreen)
    }

    /**
     * Returns the last visible TabHostFragment in the child manager, or null when no host is
     * visible.
     */
    fun findVisibleHostFragment(): TabHostFragment? {
        return childFragmentManager.fragments.lastOrNull {
            it is TabHostFragment && it.isVisible
        } as? TabHostFragment
    }

    /**
     * Reacts to a host being shown again. Its current screen, if it is an IntellijFragment, is
     * told the tab is shown, and the nav bar follows its showNavBar. A TabReturnListener also gets
     * onTabReturned, unless the command opens a new root screen.
     */
    fun onFragmentShown(newFragment: Fragment, state: NavBarCommandState) {
        if (newFragment !is TabHostFragment) return
        val childFragment = newFragment.getCurrentFragment()

        when(childFragment) {
            is IntellijFragment -> {
                childFragment.onTabShown()
                setNavBarVisible(childFragment.showNavBar())
            }
        }

        if (childFragment is TabReturnListener && !state.newRootScreen) {
            childFragment.onTabReturned()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun create() = MainFragment()
    }
}
