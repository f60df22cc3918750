/*
 * Takes the typed email and, if it passes a minimal check, opens the send-confirmation screen with
 * a bind-email flow built from it. Otherwise it shows a wrong-field message and stays on this
 * step. The screen parameters are read back from the arguments parcel each time params is
 * accessed.
 */
package com.melvorix.security.impl.presentation.email.bind

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R
import priviria.BindEmailScreenParams
import priviria.EmailFlowParams
import priviria.EmailIntention

/** Asks for the email to bind, then opens its confirmation. */
class BindEmailFragment : FlowStepFragment() {
    override val titleRes = R.string.security_email_bind
    override val inputHintRes: Int? = R.string.email_hint

    override fun onAction(input: String) {
        // The only check is an '@' anywhere in the text, so "a@" passes and "user.example" does
        // not.
        if ('@' !in input) {
            messageView.setText(R.string.reg_field_wrong)
            return
        }
        open(module.emailScreens.sendConfirmationEmailScreen(EmailFlowParams.BindEmail(EmailIntention.BindEmailIntention(input))))
    }

    /**
     * The !! throws if the arguments hold no parcel under KEY_PARAMS.
     */
    val params: BindEmailScreenParams
        get() = BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, BindEmailScreenParams::class.java)!!

    companion object {
        private const val KEY_PARAMS = "KEY_PARAMS"

        fun newInstance(params: BindEmailScreenParams) = BindEmailFragment().withArguments(bundleOf(KEY_PARAMS to params))
    }
}
