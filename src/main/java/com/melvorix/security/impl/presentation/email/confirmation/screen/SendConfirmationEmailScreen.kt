/*
 * A router screen for the send-confirmation step; createFragment ignores the factory and builds
 * ConfirmSendEmailFragment with the given params in its arguments.
 */
package com.melvorix.security.impl.presentation.email.confirmation.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.security.impl.presentation.email.confirmation.ConfirmSendEmailFragment
import priviria.EmailFlowParams
import router.ActivityScreen

/** The step that sends a confirmation code to the email of [params]. */
class SendConfirmationEmailScreen(private val params: EmailFlowParams) : ActivityScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment = ConfirmSendEmailFragment.newInstance(params)
}
