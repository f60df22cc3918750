/*
 * Security settings screen. It offers two-factor, the secret question, QR confirmation by email
 * and authenticator confirmation. The QR choice reads the email typed into the flow's input field.
 * It starts a scan whose code is stored in the shared QR code holder, then opens the mail
 * confirmation screen with QR_RESULT_KEY.
 */
package com.melvorix.security.impl.presentation.settings

import android.os.Bundle
import android.view.View
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.presentation.FlowStepFragment
import com.melvorix.security.impl.presentation.screen.SecurityFragment
import dravito.model.QrSendConfirmationMailParams
import org.melvorix.dravito.impl.qr.presentation.confirmation.mail.send.QrSendConfirmationMailFragment
import com.melvorix.security.impl.presentation.secret_question.SecretQuestionFragment
import org.melvorix.client1.R

/**
 * Its input field holds the email used by the QR choice. Other choices ignore the field.
 */
class SecuritySettingsFragment : FlowStepFragment() {
    override val titleRes = R.string.security_settings
    override val actionRes = R.string.flow_back
    /** The email that a QR sign-in is confirmed by. */
    override val inputHintRes: Int? = R.string.email_hint

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screens = module
        addChoice(getString(R.string.security_two_factor)) {
            // This uses the same result key as SecurityFragment's two-factor entry.
            screens.registrationRouter.openTwoFactor(SecurityFragment.TWO_FACTOR_RESULT_KEY)
        }
        addChoice(getString(R.string.security_secret_question)) { open(SecretQuestionFragment()) }
        addChoice(getString(R.string.qr_confirm)) {
            // The email is read when the choice is tapped, not when the screen opens.
            val email = view.requireViewById<android.widget.EditText>(R.id.flowInput).text.toString().trim()
            // The only check is that the text contains '@'. For example, "a@b" passes and "ab"
            // does not.
            if ('@' in email) {
                // The scanned code goes to the confirmation screen through the holder.
                screens.qrScanner.scan { code -> screens.qrCodeRepository.code = code }
                // The confirmation screen opens right after the scan starts, without waiting for a
                // scanned code.
                open(QrSendConfirmationMailFragment.newInstance(QrSendConfirmationMailParams(email, QR_RESULT_KEY)))
            } else {
                messageView.setText(R.string.reg_field_wrong)
            }
        }
        addChoice(getString(R.string.confirm_by_authenticator)) {
            // Apart from the method "authenticator" and the security origin, every argument is
            // empty or 0.
            open(screens.confirmByAuthenticatorScreens.confirmByAuthenticatorScreen("", "", "authenticator", 0, "", NavigationEnum.SECURITY))
        }
    }

    companion object {
        const val QR_RESULT_KEY = "SECURITY_QR_CONFIRMED"
    }
}
