/*
 * Runs the login step: the flow input holds the login, prefilled from the params, and a password
 * field is added below it in code. The action sends both as a sign-in. A reply with a question
 * opens the new-place confirmation, whose true result under NEW_PLACE_KEY sends the last request
 * again. Any other reply signs in with its token and goes back through the router with true.
 */
package org.melvorix.login.impl.presentation.auth_login

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.melvorix.onexuser.domain.exceptions.NewPlaceException
import com.melvorix.security.impl.data.SignInRequest
import com.melvorix.security.impl.presentation.FlowStepFragment
import loginparams.AuthLoginParams
import org.melvorix.client1.R

/** The login form: the login and password that sign in, and the way to restore a forgotten password. */
class AuthLoginFragment : FlowStepFragment() {
    override val titleRes = R.string.login_title
    override val inputHintRes: Int? = R.string.login_hint
    override val actionRes = R.string.auth_login

    private lateinit var password: EditText
    /** The sign-in sent last: a new place confirmed sends it again. */
    private var signIn: SignInRequest? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, AuthLoginParams::class.java)!!
        view.requireViewById<EditText>(R.id.flowInput).setText(params.login)
        password = EditText(requireContext()).apply {
            setHint(R.string.login_password)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        view.requireViewById<LinearLayout>(R.id.flowItems).addView(password)
        addChoice(getString(R.string.security_password_restore)) { module.registrationRouter.openLogin() }
        // ::signIn is the method, chosen by the expected function type; the property of the same
        // name is the request it sends.
        setFragmentResultListener(NEW_PLACE_KEY) { _, result -> if (result.getBoolean(NEW_PLACE_KEY)) signIn?.let(::signIn) }
    }

    /**
     * password is set in onViewCreated, so the action must not run before the view exists.
     */
    override fun onAction(input: String) = signIn(SignInRequest(input, password.text.toString()))

    private fun signIn(request: SignInRequest) = request {
        // Stored before the call so a confirmed new place can resend exactly this request.
        signIn = request
        val answer = module.securityService.signIn(request)
        if (answer.question != null) {
            val newPlace = NewPlaceException(answer.question, answer.hasAuthenticator, answer.smsSendConfirmation, answer.confirmationCodeNotRequired)
            module.registrationRouter.openConfirmNewPlace(newPlace, NEW_PLACE_KEY)
        } else {
            // A reply without a question must carry a token, or !! throws NullPointerException.
            module.signedIn(answer.token!!, answer.userId)
            module.registrationRouter.back(true)
        }
    }

    companion object {
        private const val KEY_PARAMS = "KEY_PARAMS"
        private const val NEW_PLACE_KEY = "AUTH_LOGIN_NEW_PLACE"

        fun newInstance(params: AuthLoginParams) = AuthLoginFragment().withArguments(bundleOf(KEY_PARAMS to params))
    }
}
