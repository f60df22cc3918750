/*
 * Checks an SMS code on the shared code-entry screen. The purpose is "sms", and the target is the
 * phone of the CheckSmsCodeOperation passed to newInstance.
 */
package com.melvorix.security.impl.presentation.phone.confirm.check

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melvorix.security.impl.presentation.CodeStepFragment
import org.melvorix.client1.R
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation

/** Checks the SMS code that went to the operation's phone. */
class CheckSmsCodeFragment : CodeStepFragment() {
    override val titleRes = R.string.sms_code_check
    override val purpose = "sms"

    /**
     * The `!!` throws if KEY_OPERATION is missing. Only newInstance stores it.
     */
    override fun target(): String =
        BundleCompat.getParcelable(requireArguments(), KEY_OPERATION, CheckSmsCodeOperation::class.java)!!.phone

    companion object {
        private const val KEY_OPERATION = "KEY_OPERATION"

        fun newInstance(operation: CheckSmsCodeOperation) = CheckSmsCodeFragment().withArguments(bundleOf(KEY_OPERATION to operation))
    }
}
