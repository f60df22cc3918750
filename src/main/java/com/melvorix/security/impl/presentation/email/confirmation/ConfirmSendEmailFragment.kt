/*
 * A step that sends a confirmation code to an email. The fragment injects its members, then builds
 * its ViewModel from the EmailFlowParams in its arguments. The action button is forwarded to
 * onSendClicked. While the view exists, it shows each message the ViewModel publishes. When a sent
 * step appears, it clears it through onStepOpened and opens CheckEmailCodeFragment with it.
 */
package com.melvorix.security.impl.presentation.email.confirmation

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.melvorix.security.impl.presentation.FlowStepFragment
import com.melvorix.security.impl.presentation.email.send_code.CheckEmailCodeFragment
import dialog.fields.ActionDialogManager
import kotlinx.coroutines.launch
import navigation.Navigator
import org.melvorix.client1.R
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import priviria.EmailFlowParams
import snackbar.SnackbarManager

/** Sends a confirmation code to the flow's email, then opens the step that checks it. */
class ConfirmSendEmailFragment : FlowStepFragment() {
    override val titleRes = R.string.email_confirmation
    override val actionRes = R.string.code_send

    lateinit var actionDialogManager: ActionDialogManager
    lateinit var navigator: Navigator
    lateinit var snackbarManager: SnackbarManager

    /**
     * The factory reads the params only when the ViewModel is first created, so newInstance must
     * have put them in the arguments.
     */
    private val viewModel: ConfirmSendEmailViewModel by savedStateViewModels {
        SavedStateViewModelFactory { handle ->
            module.confirmSendEmailViewModelFactory(BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, EmailFlowParams::class.java)!!).get(handle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so navigator and the other lateinit fields are set
        // before the view is created; reading one unset throws
        // UninitializedPropertyAccessException.
        module.confirmSendEmailMembersInjector.injectMembers(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so both collections stop when the view is destroyed and
        // start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting a StateFlow never completes, so messages get their own child coroutine;
            // without it, the sent collection below would never start.
            launch { viewModel.message().collect { messageView.text = it } }
            viewModel.sent().collect { step ->
                if (step != null) {
                    // The step is cleared before navigating so the StateFlow, which replays its
                    // latest value, does not open the same step again when the view is recreated.
                    viewModel.onStepOpened()
                    navigator.open(this@ConfirmSendEmailFragment, CheckEmailCodeFragment.newInstance(step))
                }
            }
        }
    }

    /**
     * The typed input is ignored; the button only triggers the send.
     */
    override fun onAction(input: String) = viewModel.onSendClicked()

    companion object {
        const val KEY_PARAMS = "KEY_PARAMS"

        fun newInstance(params: EmailFlowParams) = ConfirmSendEmailFragment().withArguments(bundleOf(KEY_PARAMS to params))
    }
}
