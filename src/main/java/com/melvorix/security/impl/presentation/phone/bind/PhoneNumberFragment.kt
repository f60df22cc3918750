/*
 * Collects a phone number and opens the SMS code check for it. The title comes from the arguments.
 * Input is cut down to digits and plus signs and must keep at least MIN_DIGITS digits before the
 * check screen opens.
 */
package com.melvorix.security.impl.presentation.phone.bind

import androidx.core.os.bundleOf
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation

/** Asks for a phone number (to bind, change to, or send a confirmation SMS to), then opens its SMS check. */
class PhoneNumberFragment : FlowStepFragment() {
    /**
     * Bundle.getInt returns 0 when KEY_TITLE is missing, so the fragment needs newInstance.
     */
    override val titleRes get() = requireArguments().getInt(KEY_TITLE)
    override val inputHintRes: Int? = org.melvorix.client1.R.string.phone_hint

    override fun onAction(input: String) {
        // Spaces, brackets and dashes are dropped. For example, "+1 (555) 123-4567" becomes
        // "+15551234567".
        val phone = input.filter { it.isDigit() || it == '+' }
        // Only digits count toward the minimum. The example above has 11 digits and passes, while
        // "12-34-56" has 6 and is rejected.
        if (phone.count { it.isDigit() } < MIN_DIGITS) {
            messageView.setText(org.melvorix.client1.R.string.reg_field_wrong)
            return
        }
        // A BindPhone operation with a 60-second resend delay is opened whatever type the screen
        // was created with.
        open(module.phoneNumberScreens.checkSmsCodeScreen(CheckSmsCodeOperation.BindPhone(phone, RESEND_SECONDS)))
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val MIN_DIGITS = 7
        private const val RESEND_SECONDS = 60

        /**
         * The type is stored as its toString text under "KEY_TYPE", not as the object itself.
         */
        fun newInstance(titleRes: Int, type: Any) = PhoneNumberFragment().withArguments(bundleOf(KEY_TITLE to titleRes, "KEY_TYPE" to type.toString()))
    }
}
