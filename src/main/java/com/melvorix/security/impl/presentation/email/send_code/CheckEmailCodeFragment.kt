/*
 * A step that checks the code sent by email. It reads the TemporaryTokenStep from its arguments
 * and builds its ViewModel from it. The action button sends the typed code to onCheckClicked, and
 * an extra choice asks for a resend. It shows each ViewModel message. When confirmed holds a value
 * for a registration step with a registration intention, it opens the registration-success dialog
 * with the email and that value as the password.
 */
package com.melvorix.security.impl.presentation.email.send_code

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.melvorix.security.impl.presentation.FlowStepFragment
import dialog.fields.ActionDialogManager
import kotlinx.coroutines.launch
import navigation.Navigator
import org.melvorix.client1.R
import org.melvorix.ui_common.router.ScreenFactory
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import priviria.EmailIntention
import registrationapi.RegistrationSuccessFeature
import registrationmodels.RegistrationSuccessParams
import security.bindtoken.TemporaryTokenStep
import snackbar.SnackbarManager

/** Checks the code from the email, or has it sent again; a confirmed registration ends with the registration-success dialog. */
class CheckEmailCodeFragment : FlowStepFragment() {
    override val titleRes = R.string.email_code_check
    override val inputHintRes: Int? = R.string.code_hint
    override val actionRes = R.string.code_check

    lateinit var actionDialogManager: ActionDialogManager
    lateinit var screenFactory: ScreenFactory
    lateinit var navigator: Navigator
    lateinit var registrationSuccessFeature: RegistrationSuccessFeature
    lateinit var snackbarManager: SnackbarManager

    /**
     * This is always the step from the arguments, never the resent copy the ViewModel keeps. That
     * copy changes only the token and time, so the intention and variant read here still match.
     */
    private val step: TemporaryTokenStep
        get() = BundleCompat.getParcelable(requireArguments(), KEY_STEP, TemporaryTokenStep::class.java)!!

    private val viewModel: CheckEmailCodeViewModel by savedStateViewModels {
        SavedStateViewModelFactory { handle -> module.checkEmailCodeViewModelFactory(step).get(handle) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so registrationSuccessFeature and the other lateinit
        // fields are ready before the view is created.
        module.checkEmailCodeMembersInjector.injectMembers(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The resend choice is added each time a view is created.
        addChoice(getString(R.string.code_resend)) { viewModel.onResendClicked() }
        viewLifecycleOwner.lifecycleScope.launch {
            launch { viewModel.message().collect { messageView.text = it } }
            // The StateFlow starts as null, which the check below skips.
            viewModel.confirmed().collect { password ->
                val intention = step.sendEmailIntention
                // An empty server message still counts as confirmed; the dialog is shown only for
                // the registration variant carrying a registration intention.
                if (password != null && step is TemporaryTokenStep.Registration && intention is EmailIntention.RegistrationIntention) {
                    registrationSuccessFeature.showSuccessDialog(parentFragmentManager, RegistrationSuccessParams(intention.email, password))
                }
            }
        }
    }

    /**
     * The typed code goes to the ViewModel unchanged.
     */
    override fun onAction(input: String) = viewModel.onCheckClicked(input)

    companion object {
        private const val KEY_STEP = "KEY_STEP"

        fun newInstance(step: TemporaryTokenStep) = CheckEmailCodeFragment().withArguments(bundleOf(KEY_STEP to step))
    }
}
