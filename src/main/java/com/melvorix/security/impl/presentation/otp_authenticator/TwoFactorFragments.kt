/*
 * The base code step for two-factor actions has a fixed target of "authenticator". On
 * confirmation, if a result key was passed, it publishes a fragment result under that key whose
 * bundle maps the key to true, then goes back. The three subclasses differ only in title, purpose
 * string, and whether newInstance passes a result key. The remove step passes none, so it only
 * goes back.
 */
package com.melvorix.security.impl.presentation.otp_authenticator

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melvorix.security.impl.presentation.CodeStepFragment
import org.melvorix.client1.R

/** A two-factor step: confirmed by the authenticator app's code, it hands its result key back and closes. */
abstract class TwoFactorStepFragment : CodeStepFragment() {
    override val inputHintRes: Int? = R.string.two_factor_code_hint
    override fun target() = AUTHENTICATOR

    override fun onConfirmed() {
        // With no arguments or no key the result key is empty.
        val resultKey = arguments?.getString(KEY_RESULT).orEmpty()
        // A listener registered under the same key receives true under that key; an empty key
        // sends nothing.
        if (resultKey.isNotEmpty()) setFragmentResult(resultKey, bundleOf(resultKey to true))
        // Going back happens whether or not a result was published.
        back()
    }

    companion object {
        const val KEY_RESULT = "KEY_RESULT"
        const val AUTHENTICATOR = "authenticator"
    }
}

class TwoFactorAuthenticationFragment : TwoFactorStepFragment() {
    override val titleRes = R.string.security_two_factor
    override val purpose = "two_factor"

    companion object {
        fun newInstance(resultKey: String) = TwoFactorAuthenticationFragment().withArguments(bundleOf(KEY_RESULT to resultKey))
    }
}

class AddTwoFactorAuthenticationFragment : TwoFactorStepFragment() {
    override val titleRes = R.string.security_two_factor_add
    override val purpose = "two_factor_add"

    companion object {
        fun newInstance(resetHashResultKey: String) =
            AddTwoFactorAuthenticationFragment().withArguments(bundleOf(KEY_RESULT to resetHashResultKey))
    }
}

class RemoveTwoFactoryAuthenticationFragment : TwoFactorStepFragment() {
    override val titleRes = R.string.security_two_factor_remove
    override val purpose = "two_factor_remove"

    companion object {
        fun newInstance() = RemoveTwoFactoryAuthenticationFragment()
    }
}
