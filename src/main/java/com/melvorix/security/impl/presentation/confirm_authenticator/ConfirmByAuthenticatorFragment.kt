/*
 * A code step that confirms a user action with the authenticator app's code. Its purpose string is
 * a fixed prefix plus the integer type from the arguments, and its target is the phone number
 * passed in. newInstance also stores token, guid, new password and navigation under literal keys,
 * but the code here reads only KEY_TYPE and KEY_PHONE.
 */
package com.melvorix.security.impl.presentation.confirm_authenticator

import androidx.core.os.bundleOf
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.presentation.CodeStepFragment
import org.melvorix.client1.R

/** Confirms an action of the user's (given by [KEY_TYPE]) with the authenticator app's code. */
class ConfirmByAuthenticatorFragment : CodeStepFragment() {
    override val titleRes = R.string.confirm_by_authenticator
    /**
     * With type 3 the purpose is "authenticator_3"; with no type stored, Bundle.getInt yields 0,
     * giving "authenticator_0".
     */
    override val purpose get() = "authenticator_" + requireArguments().getInt(KEY_TYPE)
    /**
     * A missing phone becomes an empty target instead of null.
     */
    override fun target() = requireArguments().getString(KEY_PHONE).orEmpty()

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_PHONE = "KEY_PHONE"

        fun newInstance(token: String, guid: String, phoneNumber: String, type: Int, newPass: String, navigation: NavigationEnum) =
            ConfirmByAuthenticatorFragment().withArguments(
                bundleOf("KEY_TOKEN" to token, "KEY_GUID" to guid, KEY_PHONE to phoneNumber, KEY_TYPE to type,
                    "KEY_NEW_PASS" to newPass, "KEY_NAVIGATION" to navigation)
            )
    }
}
