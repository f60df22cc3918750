package com.melvorix.security.impl.presentation.settings

import android.os.Bundle
import android.view.View
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.presentation.FlowStepFragment
import com.melvorix.security.impl.presentation.screen.SecurityFragment
import com.melvorix.security.impl.presentation.secret_question.SecretQuestionFragment
import org.melvorix.client1.R

class SecuritySettingsFragment : FlowStepFragment() {
    override val titleRes = R.string.security_settings
    override val actionRes = R.string.flow_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screens = module
        addChoice(getString(R.string.security_two_factor)) {
            open(screens.twoFactorScreens.twoFactorAuthenticationScreen(SecurityFragment.TWO_FACTOR_RESULT_KEY))
        }
        addChoice(getString(R.string.security_secret_question)) { open(SecretQuestionFragment()) }
        addChoice(getString(R.string.confirm_by_authenticator)) {
            open(screens.confirmByAuthenticatorScreens.confirmByAuthenticatorScreen("", "", "authenticator", 0, "", NavigationEnum.SECURITY))
        }
    }
}
