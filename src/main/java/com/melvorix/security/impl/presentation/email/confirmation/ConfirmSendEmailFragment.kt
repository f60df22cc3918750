package com.melvorix.security.impl.presentation.email.confirmation

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melvorix.security.impl.data.SendCodeRequest
import com.melvorix.security.impl.presentation.FlowStepFragment
import com.melvorix.security.impl.presentation.email.send_code.CheckEmailCodeFragment
import com.melvorix.onexuser.domain.models.TemporaryToken
import org.melvorix.client1.R
import priviria.EmailFlowParams
import security.bindtoken.TemporaryTokenStep

/** Sends a confirmation code to the flow's email, then opens the step that checks it. */
class ConfirmSendEmailFragment : FlowStepFragment() {
    override val titleRes = R.string.email_confirmation
    override val actionRes = R.string.code_send

    private val params: EmailFlowParams
        get() = BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, EmailFlowParams::class.java)!!

    override fun message(): String = params.sendEmailIntention.email

    override fun onAction(input: String) = request {
        val intention = params.sendEmailIntention
        val sent = module.securityService.sendCode(SendCodeRequest(intention.email, "email"))
        val token = TemporaryToken(token = sent.token, guid = sent.guid)
        val step = when (val flow = params) {
            is EmailFlowParams.Registration -> TemporaryTokenStep.Registration(token, sent.seconds, intention)
            is EmailFlowParams.RestorePassword -> TemporaryTokenStep.RestorePassword(token, sent.seconds, intention)
            is EmailFlowParams.BindEmail -> TemporaryTokenStep.BindEmail(token, sent.seconds, intention, org.melvorix.security.api.navigation.SecurityNavigationScreen.SECURITY)
        }
        open(CheckEmailCodeFragment.newInstance(step))
    }

    companion object {
        private const val KEY_PARAMS = "KEY_PARAMS"

        fun newInstance(params: EmailFlowParams) = ConfirmSendEmailFragment().withArguments(bundleOf(KEY_PARAMS to params))
    }
}
