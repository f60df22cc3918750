/*
 * Base fragment for individual bet-type screens that implements the shared view commands. Most of
 * the UI work is handed to a MakeBetRootController resolved in onAttach. Coefficient changes,
 * messages, loading and progress are forwarded to that controller. Network errors go through
 * SnackbarManager directly, and only one such snackbar is kept at a time. The already-placed-bet
 * warning is shown with ActionDialogManager. Its result returns through a fragment result
 * listener, registered in onFragmentReady, which calls the presenter's onBetAlreadyConfirmed.
 */
package org.melvorix.client1.makebet.base.bet

import android.content.Context
import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import org.melvorix.ui_common.utils.setResultListener
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.presentation.BetChangeType
import org.melvorix.client1.makebet.ui.MakeBetRootController
import org.melvorix.ui_common.moxy.fragments.IntellijFragment
import org.melvorix.uikit.components.dialog.AlertType
import resources.Icons
import resources.StringResources
import com.google.android.material.snackbar.Snackbar
import snackbar.SnackbarModel
import snackbar.SnackbarMessageType
import snackbar.SnackbarStyle
import snackbar.SnackbarManager

abstract class BaseBetTypeFragment : IntellijFragment(), BaseBetTypeView {

    abstract val presenter: BaseBetTypePresenter<*>

    /**
     * Null before onAttach, and also when neither the parent fragment nor the context is a
     * controller. Every use goes through ?., so commands are silently dropped in that case.
     */
    var rootController: MakeBetRootController? = null
        private set
    /**
     * Holds the last network-error snackbar so the next one can dismiss it first rather than stack
     * on top of it.
     */
    private var snackbar: Snackbar? = null

    /**
     * Both managers must be assigned before showAlreadyBetError or showNetworkError runs.
     * Otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var snackbarManager: SnackbarManager

    private fun handleBetAlreadyDialogConfirm(fragment: BaseBetTypeFragment) {
        fragment
            .presenter
            .onBetAlreadyConfirmed()
    }

    /**
     * Coefficient up, down and blocked each show a warning snackbar with their own text and icon.
     * Any other change type shows nothing.
     */
    override fun showBetChange(betChangeType: BetChangeType) {
        when (betChangeType) {
            BetChangeType.CHANGE_UP -> {
                rootController?.showSnackbar(
                    resources.getString(StringResources.bet_error_coef_up),
                    SnackbarMessageType.Warning,
                    SnackbarStyle.Default,
                    Icons.ic_snack_up
                )
            }
            BetChangeType.CHANGE_DOWN -> {
                rootController?.showSnackbar(
                    resources.getString(StringResources.bet_error_coef_down),
                    SnackbarMessageType.Warning,
                    SnackbarStyle.Default,
                    Icons.ic_snack_down
                )
            }
            BetChangeType.BLOCKED -> {
                rootController?.showSnackbar(
                    resources.getString(StringResources.bet_error_coef_block),
                    SnackbarMessageType.Warning,
                    SnackbarStyle.Default,
                    Icons.ic_snack_lock
                )
            }
            else -> {}
        }
    }

    override fun showSingleBetChange(
        singleBetGame: SingleBetGame,
        betInfo: BetInfo,
        betChangeType: BetChangeType
    ) {
        rootController?.showSingleBetChange(singleBetGame, betInfo, betChangeType)
    }

    override fun showAlreadyBetError(error: String) {
        // The requestKey ties this dialog to the listener set up in subscribeBetAlreadyDialog.
        val dialog = DialogFields(
            title = getString(StringResources.error),
            message = error,
            firstTextButton = getString(StringResources.ok_new),
            secondTextButton = getString(StringResources.cancel),
            requestKey = REQUEST_BET_HAS_ALREADY_DIALOG_KEY,
            alertType = AlertType.WARNING,
        )
        actionDialogManager.show(dialog, childFragmentManager)
    }

    /**
     * Overridden with an empty body, so requests to enable an options menu have no effect for
     * these fragments.
     */
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        // empty
    }

    override fun close() {
        rootController?.close()
    }

    override fun hideLoading() {
        rootController?.hideLoading()
    }

    override fun showErrorMessage(error: String) {
        rootController?.showSnackbar(error, SnackbarMessageType.Error)
    }

    override fun showNetworkError(throwable: Throwable) {
        snackbar?.dismiss()

        snackbar = snackbarManager.show(
            SnackbarModel(
                SnackbarMessageType.Error,
                errorText(throwable),
            ),
            this,
        )
    }

    override fun onFragmentReady() {
        subscribeBetAlreadyDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority. The activity context is only a fallback, and as?
        // yields null if it is not a controller.
        rootController = if (parentFragment is MakeBetRootController) {
            parentFragment as MakeBetRootController
        } else {
            context as? MakeBetRootController
        }
    }

    override fun onError(throwable: Throwable) {
        rootController?.onError(throwable)
    }

    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            rootController?.showProgress()
        } else {
            rootController?.hideProgress()
        }
    }

    /**
     * The listener never inspects the result bundle. Any result delivered under this key is
     * treated as confirmation and reaches the presenter.
     */
    fun subscribeBetAlreadyDialog() {
        setResultListener(REQUEST_BET_HAS_ALREADY_DIALOG_KEY) {
            handleBetAlreadyDialogConfirm(this)
        }
    }

    companion object {
        private const val REQUEST_BET_HAS_ALREADY_DIALOG_KEY =
            "REQUEST_BET_HAS_ALREADY_DIALOG_KEY"
    }
}
