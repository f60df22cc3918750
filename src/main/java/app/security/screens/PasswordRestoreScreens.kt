/*
 * Maps each call of PasswordRestoreScreensApi to a Cicerone Screen for one step of password
 * restore or change. Each method only captures its arguments, and no fragment is created until the
 * navigator asks the returned screen for one. Values such as TokenRestoreData and the navigation
 * mode are handed from the caller to the fragment's newInstance. The class holds no state of its
 * own, so any instance gives the same results.
 */
package app.security.screens

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import priviria.ConfirmationScreenParams
import org.melvorix.security.api.presentation.models.TokenRestoreData
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.presentation.password.change.create_password.CreateNewPasswordFragment
import com.melvorix.security.impl.presentation.password.change.input_password.PasswordChangeFragment
import com.melvorix.security.impl.presentation.password.restore.account_choice.AccountChoiceFragment
import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationFragment
import com.melvorix.security.impl.presentation.password.restore.base_screen.PasswordRestoreFragment
import com.melvorix.security.impl.presentation.password.restore.confirm_authenticator.ConfirmRestoreByAuthenticatorFragment
import com.melvorix.security.impl.presentation.password.restore.set_new_pass.SetNewPasswordFragment
import router.ActivityScreen
import securityapi.PasswordRestoreScreensApi

/**
 * Restore, set-password, authenticator, account-choice and additional-info screens are built
 * inline as FragmentScreen instances. The change and create screens are ActivityScreen subclasses that report
 * needAuth() true.
 */
class PasswordRestoreScreens() : PasswordRestoreScreensApi {
    /**
     * navigation is the only input. The lambda captures it and passes it to
     * PasswordRestoreFragment.newInstance when the screen is opened.
     */
    override fun passwordRestoreScreen(navigation: NavigationEnum): Screen {
        return FragmentScreen { PasswordRestoreFragment.newInstance(navigation) }
    }

    override fun passwordChangeScreen(navigation: NavigationEnum): Screen {
        return PasswordChangeScreen(navigation)
    }

    /**
     * The argument order differs from the fragment's factory: userId is second here but last in
     * newInstance. For example, a call with (data, 42L, mode) reaches the fragment as (data, mode,
     * 42L).
     */
    override fun setNewPasswordScreen(
        tokenRestoreData: TokenRestoreData,
        userId: Long,
        navigation: NavigationEnum
    ): Screen {
        return FragmentScreen {
            SetNewPasswordFragment.newInstance(tokenRestoreData, navigation, userId)
        }
    }

    override fun passwordCreateScreen(
        currentPassword: String,
        hasVoiceSms: Boolean,
        navigation: NavigationEnum
    ): Screen {
        return PasswordCreateScreen(
            currentPassword,
            hasVoiceSms,
            navigation
        )
    }

    /**
     * The ConfirmationScreenParams passed as type is forwarded whole to
     * ConfirmRestoreByAuthenticatorFragment.newInstance.
     */
    override fun confirmRestoreByAuthenticatorScreen(type: ConfirmationScreenParams): Screen {
        return FragmentScreen {
            ConfirmRestoreByAuthenticatorFragment.newInstance(type)
        }
    }

    /**
     * The lambda captures the accounts array by reference, so any change made to it before the
     * screen opens would be seen when the fragment is built.
     */
    override fun accountChoiceScreen(
        tokenRestoreData: TokenRestoreData,
        accounts: LongArray,
        navigation: NavigationEnum
    ): Screen {
        return FragmentScreen {
            AccountChoiceFragment.newInstance(tokenRestoreData, accounts, navigation)
        }
    }

    override fun additionalInformationScreen(
        tokenRestoreData: TokenRestoreData,
        navigation: NavigationEnum
    ): Screen {
        return FragmentScreen {
            AdditionalInformationFragment.newInstance(tokenRestoreData, navigation)
        }
    }

    /**
     * Stores the current password, the voice-SMS flag and the navigation mode until createFragment
     * runs. They reach CreateNewPasswordFragment.newInstance in the same order as the constructor.
     */
    class PasswordCreateScreen(
        private val currentPassword: String,
        private val hasVoiceSms: Boolean,
        private val navigation: NavigationEnum
    ) : ActivityScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return CreateNewPasswordFragment.newInstance(currentPassword, hasVoiceSms, navigation)
        }

        override fun needAuth(): Boolean {
            return true
        }
    }

    /**
     * Carries only the navigation mode into PasswordChangeFragment, and needAuth() returns true as
     * it does for PasswordCreateScreen.
     */
    class PasswordChangeScreen(private val navigation: NavigationEnum) : ActivityScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return PasswordChangeFragment.newInstance(navigation)
        }

        override fun needAuth(): Boolean {
            return true
        }
    }
}
