/*
 * Asks for the current password and rejects only an empty entry. Otherwise it opens the
 * create-password screen with the typed text, false for the voice-SMS flag, and the navigation
 * from the arguments.
 */
package com.melvorix.security.impl.presentation.password.change.input_password

import androidx.core.os.bundleOf
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R

/** Asks for the current password, then opens the new-password step. */
class PasswordChangeFragment : FlowStepFragment() {
    override val titleRes = R.string.security_password_change
    override val inputHintRes: Int? = R.string.password_current

    override fun onAction(input: String) {
        // Any non-empty text, even one space, passes.
        if (input.isEmpty()) {
            messageView.setText(R.string.reg_field_empty)
            return
        }
        // A missing value is cast from null and throws, so newInstance must always supply the
        // navigation.
        val navigation = requireArguments().getSerializable(KEY_NAVIGATION) as NavigationEnum
        open(module.passwordRestoreScreens.passwordCreateScreen(input, false, navigation))
    }

    companion object {
        private const val KEY_NAVIGATION = "KEY_NAVIGATION"

        fun newInstance(navigation: NavigationEnum) = PasswordChangeFragment().withArguments(bundleOf(KEY_NAVIGATION to navigation))
    }
}
