/*
 * Creates the two-factor authentication screens for TwoFactorScreensApi. Each method constructs
 * one nested ActivityScreen subclass, which keeps its string key, if it has one, until
 * createFragment builds the matching fragment. The add and remove screens report needAuth() true,
 * while the authentication screen reports false.
 */
package app.security.screens

import com.github.terrakok.cicerone.Screen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.security.impl.presentation.otp_authenticator.AddTwoFactorAuthenticationFragment
import com.melvorix.security.impl.presentation.otp_authenticator.RemoveTwoFactoryAuthenticationFragment
import com.melvorix.security.impl.presentation.otp_authenticator.TwoFactorAuthenticationFragment
import router.ActivityScreen
import securityapi.TwoFactorScreensApi

class TwoFactorScreens() : TwoFactorScreensApi {
    /**
     * resetHashResultKey is passed as given to AddTwoFactorAuthenticationFragment.newInstance.
     */
    override fun addTwoFactorScreen(resetHashResultKey: String): Screen {
        return AddTwoFactorScreen(resetHashResultKey)
    }

    override fun twoFactorAuthenticationScreen(resultKey: String): Screen {
        return TwoFactorAuthenticationScreen(resultKey)
    }

    override fun removeTwoFactorScreen(): Screen {
        return RemoveTwoFactorScreen()
    }

    /**
     * This is the only screen in this file with needAuth() false. resultKey is stored and
     * forwarded to TwoFactorAuthenticationFragment.newInstance.
     */
    class TwoFactorAuthenticationScreen(private val resultKey: String) : ActivityScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return TwoFactorAuthenticationFragment.newInstance(resultKey)
        }

        override fun needAuth(): Boolean {
            return false
        }
    }

    class AddTwoFactorScreen(private val resetHashResultKey: String) : ActivityScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AddTwoFactorAuthenticationFragment.newInstance(resetHashResultKey)
        }

        override fun needAuth(): Boolean {
            return true
        }
    }

    /**
     * Has no constructor arguments, so the fragment it creates receives nothing from the caller.
     */
    class RemoveTwoFactorScreen : ActivityScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return RemoveTwoFactoryAuthenticationFragment.newInstance()
        }

        override fun needAuth(): Boolean {
            return true
        }
    }
}
