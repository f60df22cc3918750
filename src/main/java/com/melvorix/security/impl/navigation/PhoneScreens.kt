/*
 * Three navigation screens that all open PhoneNumberFragment and differ only in the title string
 * resource and the kind of type value they pass. All three return true from needAuth.
 */
package com.melvorix.security.impl.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.security.impl.presentation.phone.bind.PhoneNumberFragment
import org.melvorix.client1.R
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.security.api.presentation.models.ChangePhoneNumberType
import org.melvorix.security.api.presentation.models.SendConfirmationSMSType
import router.ActivityScreen

class BindPhoneNumberScreen(private val type: BindPhoneNumberType) : ActivityScreen() {
    /**
     * The fragment is built by its own newInstance from the title resource and the type, not
     * through factory.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = PhoneNumberFragment.newInstance(R.string.security_phone_bind, type)
    override fun needAuth() = true
}

class ChangePhoneNumberScreen(private val type: ChangePhoneNumberType) : ActivityScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment = PhoneNumberFragment.newInstance(R.string.security_phone_change, type)
    override fun needAuth() = true
}

class SendConfirmationSMSScreen(private val type: SendConfirmationSMSType) : ActivityScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment = PhoneNumberFragment.newInstance(R.string.security_sms_send, type)
    override fun needAuth() = true
}
