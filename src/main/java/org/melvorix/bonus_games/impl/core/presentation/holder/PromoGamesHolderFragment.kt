/*
 * Hosts a bonus game screen: a subclass supplies the view model and the game fragment, and this
 * base adds that game plus info, toolbar and control fragments into four containers. In
 * onViewCreated it hides the host toolbar, tells the view model the screen exists, registers
 * dialog result listeners and attaches the children. onObserveData collects three view model
 * streams while the fragment is at least STARTED and turns each state into container visibility, a
 * background image or a warning dialog. Each dialog carries a request key, and the listener
 * registered for that key sends the dialog result back to the view model, either exiting the game
 * or reporting the error as closed.
 */
package org.melvorix.bonus_games.impl.core.presentation.holder

import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import evdevel.R
import commonresources.ColorResources
import resources.StringResources
import dali.PromoDaliRes
import databinding.PromoGameHolderFragmentBinding
import results.FragmentResultHelper
import base.BaseFragment
import navigation.BonusGamesRouter
import org.melvorix.ui_common.utils.StatusBarUtils
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.utils.updatePaddings
import org.melvorix.uikit.components.dialog.AlertType
import toolbar.ToolbarControllerHelper
import viewbinding.FragmentViewBindings

abstract class PromoGamesHolderFragment : BaseFragment(R.layout.promo_game_holder_fragment) {

    /**
     * Only usable between view creation and view destruction; the insets listener and every state
     * handler read views through it.
     */
    val binding by FragmentViewBindings.viewBinding(this, PromoGameHolderFragmentBinding::bind)

    abstract val viewModel: PromoGamesHolderViewModel
    abstract fun createGameFragment(): Fragment

    /**
     * Nullable with no default source here; provideRouter simply returns whatever a subclass or
     * caller assigned, possibly null.
     */
    open var router: BonusGamesRouter? = null

    /**
     * Must be assigned before any error dialog state is collected, or the first show call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionDialogManager: ActionDialogManager

    fun provideRouter(): BonusGamesRouter? = router

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call makes this a no-op when no toolbar controller is found for this fragment.
        ToolbarControllerHelper.findController(this)?.setToolbarVisible(false)
        viewModel.onScreenCreated()
        // The error listeners are registered before the children are added, so a result from a
        // dialog shown later always has a receiver.
        initErrorDialogListener()
        initCriticalErrorDialogListener()
        addGameFragment()
        addInfoFragment()
        addToolbarFragment()
        addControlFragment()
    }

    /** Adds the fragment only if no fragment with the same tag is attached yet. */
    private fun addChildFragment(
        fragment: Fragment,
        containerId: Int,
    ) {
        // The simple class name is the tag, so at most one child of each class is attached; after
        // recreation the restored child keeps its tag and the add is skipped instead of stacking a
        // duplicate.
        val tag = fragment::class.java.simpleName
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager
                .beginTransaction()
                .add(containerId, fragment, tag)
                .commit()
        }
    }

    override fun initInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(
                view: View,
                insets: WindowInsetsCompat,
            ): WindowInsetsCompat {
                // Only the top inset of the status and navigation bars is applied as padding;
                // bottom and side insets are ignored.
                val combinedInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.root.updatePaddings(top = combinedInsets.top)
                // Returning CONSUMED stops the insets from being dispatched to the child game,
                // info, toolbar and control views.
                return WindowInsetsCompat.CONSUMED
            }
        })
    }

    fun observeViewState(viewState: PromoGamesHolderViewModel.HolderViewState) {
        when (viewState) {
            // InfoAndControls and Visible both end with the info and control containers visible;
            // only the order in which the two flags are set differs.
            PromoGamesHolderViewModel.HolderViewState.InfoAndControls -> showPromoInfoAndControls()
            PromoGamesHolderViewModel.HolderViewState.Hidden -> hidePromoContainers()
            PromoGamesHolderViewModel.HolderViewState.Visible -> showPromoContainers()
        }
    }

    fun observeBackgroundState(backgroundState: PromoGamesHolderViewModel.BackgroundState) {
        when (backgroundState) {
            is PromoGamesHolderViewModel.BackgroundState.Image -> loadBackground(backgroundState.imageRes)
            // Empty leaves any previously loaded background in place rather than clearing it.
            PromoGamesHolderViewModel.BackgroundState.Empty -> Unit
        }
    }

    fun observeErrorDialogState(errorState: PromoGamesHolderViewModel.ErrorDialogState) {
        when (errorState) {
            is PromoGamesHolderViewModel.ErrorDialogState.TechnicalWorks -> showTechnicalWorksDialog()
            is PromoGamesHolderViewModel.ErrorDialogState.CriticalError -> showCriticalErrorDialog(errorState.closeGame)
            is PromoGamesHolderViewModel.ErrorDialogState.Error -> showErrorDialog(errorState.message)
            // Hidden shows nothing and does not dismiss a dialog that is already open.
            PromoGamesHolderViewModel.ErrorDialogState.Hidden -> Unit
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.updateSystemBars(
            window = requireActivity().window,
            statusBarColorResId = ColorResources.splash_background,
            navigationBarColorResId = ColorResources.splash_background,
            isLightStatusBar = false,
            context = requireContext(),
        )
    }

    override fun onObserveData() {
        // STARTED means emissions are handled only while the fragment is visible, so dialogs are
        // not shown from the background.
        viewModel.getHolderViewState().observeWithLifecycle(this, Lifecycle.State.STARTED, ::observeViewState)
        viewModel.getBackgroundState().observeWithLifecycle(this, Lifecycle.State.STARTED, ::observeBackgroundState)
        viewModel.getErrorDialogState().observeWithLifecycle(this, Lifecycle.State.STARTED, ::observeErrorDialogState)
    }

    open fun addGameFragment() = addChildFragment(createGameFragment(), R.id.promoHolderGameContainer)

    open fun addInfoFragment() = addChildFragment(PromoGamesInfoFragment(), R.id.promoInfoViewContainer)

    open fun addToolbarFragment() = addChildFragment(PromoGamesToolbarFragment(), R.id.promoToolbarContainer)

    open fun addControlFragment() =
        addChildFragment(PromoGamesControlFragment(), R.id.promoControlContainer)

    fun showPromoInfoAndControls() =
        with(binding) {
            promoInfoViewContainer.isVisible = true
            promoControlContainer.isVisible = true
        }

    fun hidePromoContainers() =
        with(binding) {
            promoControlContainer.isVisible = false
            promoInfoViewContainer.isVisible = false
        }

    private fun showPromoContainers() =
        with(binding) {
            promoControlContainer.isVisible = true
            promoInfoViewContainer.isVisible = true
        }

    fun showTechnicalWorksDialog() {
        actionDialogManager
            .show(
                DialogFields(
                    title = getString(StringResources.technical_works),
                    message = getString(StringResources.game_technical_works),
                    firstTextButton = getString(StringResources.continue_action),
                    requestKey = PROMO_GAMES_TECHNICAL_WORKS_DIALOG_REQUEST_KEY,
                    alertType = AlertType.WARNING,
                ),
                childFragmentManager,
            )
    }

    fun showCriticalErrorDialog(closeGame: Boolean) {
        actionDialogManager
            .show(
                DialogFields(
                    title = getString(StringResources.error),
                    message = getString(if (closeGame) StringResources.game_not_available else StringResources.request_error),
                    firstTextButton = getString(StringResources.ok),
                    requestKey = if (closeGame) PROMO_REQUEST_DIALOG_CRITICAL_ERROR_KEY else PROMO_REQUEST_DIALOG_ERROR_KEY,
                    alertType = AlertType.WARNING,
                ),
                childFragmentManager,
            )
    }

    fun showErrorDialog(message: String) {
        actionDialogManager
            .show(
                DialogFields(
                    title = getString(StringResources.error),
                    message = message,
                    firstTextButton = getString(StringResources.ok),
                    requestKey = PROMO_REQUEST_DIALOG_ERROR_KEY,
                    alertType = AlertType.WARNING,
                ),
                childFragmentManager,
            )
    }

    fun loadBackground(promoDaliRes: PromoDaliRes) {
        // The image to draw comes from the passed object's own backgroundRes, loaded straight into
        // the background view.
        promoDaliRes.loadImage(promoDaliRes.backgroundRes, binding.backgroundImage)
    }

    /**
     * Unlike the two error listeners, this one is registered in onCreate, before the view exists.
     */
    fun initTechnicalWorksDialogResultListener() = FragmentResultHelper.setResultListener(
        this,
        PROMO_GAMES_TECHNICAL_WORKS_DIALOG_REQUEST_KEY,
        viewModel::exitGame,
    )

    fun initErrorDialogListener() = FragmentResultHelper.setResultListener(
        this,
        PROMO_REQUEST_DIALOG_ERROR_KEY,
        viewModel::onRequestErrorDialogClosed,
    )

    fun initCriticalErrorDialogListener() = FragmentResultHelper.setResultListener(
        this,
        PROMO_REQUEST_DIALOG_CRITICAL_ERROR_KEY,
        viewModel::exitGame,
    )

    /**
     * onCreate runs before onViewCreated, so the technical works listener is in place before any
     * state is observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTechnicalWorksDialogResultListener()
    }

    companion object {
        private const val PROMO_REQUEST_DIALOG_ERROR_KEY = "PROMO_REQUEST_DIALOG_ERROR_KEY"
        private const val PROMO_REQUEST_DIALOG_CRITICAL_ERROR_KEY = "PROMO_REQUEST_DIALOG_CRITICAL_ERROR_KEY"
        /**
         * The listener matches dialogs by this exact string, so it must stay equal on the show
         * side and the listener side.
         */
        private const val PROMO_GAMES_TECHNICAL_WORKS_DIALOG_REQUEST_KEY =
            "BONUS_GAMES_TECHNICAL_WORKS_DIALOG_REQUEST_KEY"
    }
}
