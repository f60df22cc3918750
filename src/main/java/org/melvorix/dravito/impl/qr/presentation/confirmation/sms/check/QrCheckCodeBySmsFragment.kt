/*
 * Second step of a QR sign-in: shows how many seconds the code lasts, read from the arguments, and
 * on action checks the typed code against the server with the token's guid and token. The token,
 * seconds and result key all come from the arguments that newInstance writes.
 */
package org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.security.impl.data.CheckCodeRequest
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R
import org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check.params.QrActivationType

/** Checks the code of a QR sign-in; once the server accepts it, success goes back under the result key. */
class QrCheckCodeBySmsFragment : FlowStepFragment() {
    override val titleRes = R.string.qr_sms_check
    override val inputHintRes: Int? = R.string.code_hint
    override val actionRes = R.string.code_check

    override fun message() = getString(R.string.code_seconds, requireArguments().getLong(KEY_SECONDS))

    override fun onAction(input: String) = request {
        val token = BundleCompat.getParcelable(requireArguments(), KEY_TOKEN, TemporaryToken::class.java)!!
        if (module.securityService.checkCode(CheckCodeRequest(token.guid, token.token, input)).success) {
            // A missing key falls back to ""; the key names both the fragment result and its
            // boolean, so a listener reads getBoolean(key), as AuthLoginFragment's does for its
            // own key.
            val key = requireArguments().getString(KEY_RESULT).orEmpty()
            setFragmentResult(key, bundleOf(key to true))
            messageView.setText(R.string.code_confirmed)
        } else {
            // A refused code only changes the message, so the user can type another.
            messageView.setText(R.string.code_wrong)
        }
    }

    companion object {
        private const val KEY_TOKEN = "KEY_TOKEN"
        private const val KEY_SECONDS = "KEY_SECONDS"
        private const val KEY_RESULT = "KEY_RESULT"

        fun newInstance(token: TemporaryToken, smsTimeSeconds: Long, type: QrActivationType, successResultKey: String) =
            QrCheckCodeBySmsFragment().withArguments(
                bundleOf(KEY_TOKEN to token, KEY_SECONDS to smsTimeSeconds, "KEY_TYPE" to type, KEY_RESULT to successResultKey)
            )
    }
}
