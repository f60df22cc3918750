/*
 * A code step for a sign-in from a new place: the parcelled type in the arguments picks the code's
 * channel and the question shown. A confirmed code answers the caller with true under the type's
 * request key and then goes back. The fragment must be made by newInstance, since every read of
 * the type needs those arguments.
 */
package org.melvorix.login.impl.presentation.confirmation_new_place

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melvorix.security.impl.presentation.CodeStepFragment
import loginmodels.ConfirmationNewPlaceType
import org.melvorix.client1.R

/** Confirms a sign-in from a new place by the authenticator's, the SMS's or the email's code. */
class ConfirmationNewPlaceFragment : CodeStepFragment() {
    override val titleRes = R.string.new_place_title
    /**
     * Read from the arguments on every access; the !! throws if the fragment was built without
     * newInstance.
     */
    private val type: ConfirmationNewPlaceType
        get() = BundleCompat.getParcelable(requireArguments(), KEY_TYPE, ConfirmationNewPlaceType::class.java)!!

    override val purpose = "new_place"
    override fun target() = when (type) {
        is ConfirmationNewPlaceType.Authenticator -> "authenticator"
        is ConfirmationNewPlaceType.SmsConfirmation -> "sms"
        is ConfirmationNewPlaceType.Default -> "email"
    }

    override fun message() = type.question

    override fun onConfirmed() {
        setFragmentResult(type.requestKey, bundleOf(type.requestKey to true))
        back()
    }

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        fun newInstance(type: ConfirmationNewPlaceType) = ConfirmationNewPlaceFragment().withArguments(bundleOf(KEY_TYPE to type))
    }
}
