/*
 * Sets the new password at the end of a restore. The TokenRestoreData from newInstance supplies
 * the restore token, which is sent with the typed password. The result is shown in the message
 * view.
 */
package com.melvorix.security.impl.presentation.password.restore.set_new_pass

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.data.PasswordChangeRequest
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R
import org.melvorix.security.api.presentation.models.TokenRestoreData

/** Sets the new password of a restored account; the restore token stands for the old one. */
class SetNewPasswordFragment : FlowStepFragment() {
    override val titleRes = R.string.password_set_new
    override val inputHintRes: Int? = R.string.password_new

    override fun onAction(input: String) = request {
        // The `!!` throws if the fragment was not built with newInstance, because KEY_DATA is then
        // absent.
        val data = BundleCompat.getParcelable(requireArguments(), KEY_DATA, TokenRestoreData::class.java)!!
        // No current password is passed (null), so the restore token alone authorises the change.
        val result = module.securityService.changePassword(null, PasswordChangeRequest(data.token.token, input))
        // On failure the server's message is shown. A null message leaves the message view empty.
        messageView.text = if (result.success) getString(R.string.password_changed) else result.message.orEmpty()
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        /**
         * Navigation and user id are stored under literal keys next to KEY_DATA. Only KEY_DATA is
         * read in this class.
         */
        fun newInstance(tokenRestoreData: TokenRestoreData, navigation: NavigationEnum, userId: Long) =
            SetNewPasswordFragment().withArguments(bundleOf(KEY_DATA to tokenRestoreData, "KEY_NAVIGATION" to navigation, "KEY_USER_ID" to userId))
    }
}
