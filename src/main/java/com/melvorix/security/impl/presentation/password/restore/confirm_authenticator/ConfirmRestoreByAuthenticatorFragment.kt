/*
 * Confirms a password restore with an authenticator code. The code-entry screen is reused with its
 * own title, the purpose "restore" and the fixed target "authenticator", which the base class
 * consumes.
 */
package com.melvorix.security.impl.presentation.password.restore.confirm_authenticator

import androidx.core.os.bundleOf
import com.melvorix.security.impl.presentation.CodeStepFragment
import org.melvorix.client1.R
import priviria.ConfirmationScreenParams

/** Confirms a password restore with the authenticator app's code. */
class ConfirmRestoreByAuthenticatorFragment : CodeStepFragment() {
    override val titleRes = R.string.confirm_restore_by_authenticator
    override val purpose = "restore"
    override fun target() = "authenticator"

    companion object {
        /**
         * The params are stored under the literal key "KEY_TYPE", so any reader must use that
         * exact string.
         */
        fun newInstance(type: ConfirmationScreenParams) = ConfirmRestoreByAuthenticatorFragment().withArguments(bundleOf("KEY_TYPE" to type))
    }
}
