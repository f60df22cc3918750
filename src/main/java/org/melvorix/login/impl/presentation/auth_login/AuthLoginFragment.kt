package org.melvorix.login.impl.presentation.auth_login

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melvorix.security.impl.presentation.FlowStepFragment
import loginparams.AuthLoginParams
import org.melvorix.client1.R

/** The login form: the login, and the way to restore a forgotten password. */
class AuthLoginFragment : FlowStepFragment() {
    override val titleRes = R.string.login_title
    override val inputHintRes: Int? = R.string.login_hint
    override val actionRes = R.string.flow_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, AuthLoginParams::class.java)!!
        view.requireViewById<android.widget.EditText>(R.id.flowInput).setText(params.login)
        addChoice(getString(R.string.security_password_restore)) { module.registrationRouter.openLogin() }
    }

    companion object {
        private const val KEY_PARAMS = "KEY_PARAMS"

        fun newInstance(params: AuthLoginParams) = AuthLoginFragment().withArguments(bundleOf(KEY_PARAMS to params))
    }
}
