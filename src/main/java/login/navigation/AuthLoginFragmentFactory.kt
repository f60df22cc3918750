/*
 * Supplies the auth-login fragment through the login API's provider interface: each call builds a
 * new AuthLoginFragment from the given params and reports a fixed tag.
 */
package login.navigation

import loginapi.AuthLoginFragmentProvider
import loginparams.AuthLoginParams
import androidx.fragment.app.Fragment
import org.melvorix.login.impl.presentation.auth_login.AuthLoginFragment

class AuthLoginFragmentFactory : AuthLoginFragmentProvider {

    override fun createFragment(params: AuthLoginParams): Fragment {
        return AuthLoginFragment.newInstance(params)
    }

    override fun getTag(): String {
        return "AuthLoginFragment"
    }

}
