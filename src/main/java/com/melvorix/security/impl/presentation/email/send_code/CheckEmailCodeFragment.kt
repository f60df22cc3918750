package com.melvorix.security.impl.presentation.email.send_code

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melvorix.security.impl.data.CheckCodeRequest
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R
import priviria.EmailIntention
import registrationmodels.RegistrationSuccessParams
import security.bindtoken.TemporaryTokenStep

/** Checks the code from the email; a confirmed registration ends with the registration-success dialog. */
class CheckEmailCodeFragment : FlowStepFragment() {
    override val titleRes = R.string.email_code_check
    override val inputHintRes: Int? = R.string.code_hint
    override val actionRes = R.string.code_check

    private val step: TemporaryTokenStep
        get() = BundleCompat.getParcelable(requireArguments(), KEY_STEP, TemporaryTokenStep::class.java)!!

    override fun message(): String = getString(R.string.code_sent, step.sendEmailIntention.email)

    override fun onAction(input: String) = request {
        val step = step
        val result = module.securityService.checkCode(CheckCodeRequest(step.token.guid, step.token.token, input))
        if (!result.success) {
            messageView.setText(R.string.code_wrong)
            return@request
        }
        messageView.setText(R.string.code_confirmed)
        val intention = step.sendEmailIntention
        if (step is TemporaryTokenStep.Registration && intention is EmailIntention.RegistrationIntention) {
            module.registrationSuccessFeature.showSuccessDialog(parentFragmentManager, RegistrationSuccessParams(intention.email, result.message.orEmpty()))
        }
    }

    companion object {
        private const val KEY_STEP = "KEY_STEP"

        fun newInstance(step: TemporaryTokenStep) = CheckEmailCodeFragment().withArguments(bundleOf(KEY_STEP to step))
    }
}
