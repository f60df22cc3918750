/*
 * The final step of a password change. It sends the current password from the arguments and the
 * typed new one in a PasswordChangeRequest, using the session token. It then shows either the
 * changed notice or the server's message.
 */
package com.melvorix.security.impl.presentation.password.change.create_password

import androidx.core.os.bundleOf
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.data.PasswordChangeRequest
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R

/** Asks for the new password and has the server change the current one to it. */
class CreateNewPasswordFragment : FlowStepFragment() {
    override val titleRes = R.string.password_new
    override val inputHintRes: Int? = R.string.password_new

    override fun onAction(input: String) = request {
        val current = requireArguments().getString(KEY_CURRENT).orEmpty()
        // withToken supplies the session token to changePassword.
        val result = module.userSession.withToken { module.securityService.changePassword(it, PasswordChangeRequest(current, input)) }
        // A failure whose message is null shows empty text.
        messageView.text = if (result.success) getString(R.string.password_changed) else result.message.orEmpty()
    }

    companion object {
        private const val KEY_CURRENT = "KEY_CURRENT"

        fun newInstance(currentPassword: String, hasVoiceSms: Boolean, navigation: NavigationEnum) =
            CreateNewPasswordFragment().withArguments(bundleOf(KEY_CURRENT to currentPassword, "KEY_VOICE_SMS" to hasVoiceSms, "KEY_NAVIGATION" to navigation))
    }
}
