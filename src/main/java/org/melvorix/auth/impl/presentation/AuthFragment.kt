/*
 * Shows a sign-in step with a login choice and, for registration params, a registration choice.
 * Each choice opens a fragment built by the module's providers.
 */
package org.melvorix.auth.impl.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import auth.api.model.AuthScreenParams
import com.melvorix.security.impl.presentation.FlowStepFragment
import loginparams.AuthLoginParams
import org.melvorix.client1.R
import registrationmodels.RegistrationTypeChoiceParams

/** Sign-in: log in, or choose among the kinds of registration offered. */
class AuthFragment : FlowStepFragment() {
    override val titleRes = R.string.auth_title
    override val actionRes = R.string.flow_back

    /**
     * The step's action goes back through the registration router rather than opening anything.
     */
    override fun onAction(input: String) = module.registrationRouter.back(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val login = module.authLoginFragmentProvider
        addChoice(getString(R.string.auth_login)) { open(login.createFragment(AuthLoginParams(""))) }
        // Missing or non-registration params leave only the login choice, because null fails the
        // is check below.
        val params = BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, AuthScreenParams::class.java)
        if (params is AuthScreenParams.Registration) {
            addChoice(getString(R.string.auth_register)) {
                // The registration type choice receives exactly the types carried by the
                // Registration params.
                open(module.registrationTypeChoiceFeature.createFragment(RegistrationTypeChoiceParams(params.registrationTypes)))
            }
        }
    }

    companion object {
        private const val KEY_PARAMS = "KEY_PARAMS"

        fun newInstance(params: AuthScreenParams) = AuthFragment().withArguments(bundleOf(KEY_PARAMS to params))
    }
}
