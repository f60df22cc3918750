/*
 * Runs the first step of a password restore. A non-blank login is trimmed and sent to the security
 * service. The service returns a token and guid, which travel with the same trimmed login to the
 * additional-information screen. The navigation value stored by newInstance is passed along
 * unchanged.
 */
package com.melvorix.security.impl.presentation.password.restore.base_screen

import androidx.core.os.bundleOf
import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.data.RestoreRequest
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R
import org.melvorix.security.api.presentation.models.TokenRestoreData

/** Starts a password restore for an email or phone; the server's token leads to the additional-information form. */
class PasswordRestoreFragment : FlowStepFragment() {
    override val titleRes = R.string.security_password_restore
    override val inputHintRes: Int? = R.string.restore_login_hint

    override fun onAction(input: String) {
        // A blank or whitespace-only login stops here with a message, and no request is sent.
        if (input.isBlank()) {
            messageView.setText(R.string.reg_field_empty)
            return
        }
        request {
            val token = module.securityService.restorePassword(RestoreRequest(input.trim()))
            // The cast throws if the fragment was created without newInstance, because
            // KEY_NAVIGATION is then missing.
            val navigation = requireArguments().getSerializable(KEY_NAVIGATION) as NavigationEnum
            open(module.passwordRestoreScreens.additionalInformationScreen(
                TokenRestoreData(TemporaryToken(token = token.token, guid = token.guid), input.trim()), navigation
            ))
        }
    }

    companion object {
        const val KEY_NAVIGATION = "KEY_NAVIGATION"

        /**
         * This is the only place that stores KEY_NAVIGATION, which onAction reads back.
         */
        fun newInstance(navigation: NavigationEnum) = PasswordRestoreFragment().withArguments(bundleOf(KEY_NAVIGATION to navigation))
    }
}
