/*
 * Runs the email step of a QR sign-in confirmation. The fragment's component is built from the
 * params in its arguments and fills its fields. On action it reads the stored QR code, has a code
 * sent to the params' email for it and clears the stored code. It then opens the code-check screen
 * with the returned token and lifetime, MAIL as the type and the params' result key.
 */
package org.melvorix.dravito.impl.qr.presentation.confirmation.mail.send

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.melvorix.security.impl.presentation.FlowStepFragment
import coroutines.CoroutineDispatchers
import dialog.fields.ActionDialogManager
import dravito.api.QrAuthFeature
import dravito.model.QrSendConfirmationMailParams
import kotlinx.coroutines.withContext
import org.melvorix.client1.R
import org.melvorix.domain.security.usecases.SendSmsUseCase
import org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check.params.QrActivationType
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import qrcode.usecases.GetQrCodeUseCase
import qrcode.usecases.SetQrCodeUseCase
import snackbar.SnackbarManager
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase

/**
 * The QR sign-in screen's view-model type, which its typed factory (QrSendConfirmationMailViewModelComponent)
 * names; the code being confirmed is kept in QrCodeRepository, which the scanner fills.
 */
class QrSendConfirmationMailViewModel : ViewModel()

/**
 * Confirms a QR sign-in by email: sends a code for the scanned QR code to the params' email,
 * then opens the step that checks it. Its members come from QrSendConfirmationMailComponent.
 */
class QrSendConfirmationMailFragment : FlowStepFragment() {
    override val titleRes = R.string.qr_mail_send
    override val actionRes = R.string.code_send

    lateinit var qrAuthFeature: QrAuthFeature
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var params: QrSendConfirmationMailParams
    lateinit var coroutineDispatchers: CoroutineDispatchers
    lateinit var errorHandler: ErrorHandler
    lateinit var getProfileUseCase: GetProfileUseCase
    lateinit var getQrCodeUseCase: GetQrCodeUseCase
    lateinit var setQrCodeUseCase: SetQrCodeUseCase
    lateinit var sendSmsUseCase: SendSmsUseCase
    lateinit var connectionObserver: ConnectionObserver
    lateinit var snackbarManager: SnackbarManager

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Injection runs before super.onCreate, so every lateinit field, params included, is set
        // before base-class code runs; the !! throws if the arguments hold no params, which
        // newInstance always puts there.
        module.qrSendConfirmationMailComponentFactory.createComponent(
            androidx.core.os.BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, QrSendConfirmationMailParams::class.java)!!
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun message() = params.email

    override fun onAction(input: String) = request {
        val qrCode = getQrCodeUseCase()
        // With no stored code nothing is sent and the step stays open with a message.
        if (qrCode.isEmpty()) {
            messageView.setText(R.string.qr_no_code)
            return@request
        }
        // Sent on the io dispatcher with purpose "qr:" plus the code, so code 123 gives "qr:123".
        val (token, seconds) = withContext(coroutineDispatchers.io) { sendSmsUseCase(params.email, "qr:$qrCode") }
        // Cleared only after the send returns, so a send that throws leaves the code stored for a
        // retry.
        setQrCodeUseCase("")
        open(qrAuthFeature.checkCodeScreen(token, seconds.toLong(), QrActivationType.MAIL, params.successResultKey))
    }

    companion object {
        private const val KEY_PARAMS = "KEY_PARAMS"

        fun newInstance(params: QrSendConfirmationMailParams) = QrSendConfirmationMailFragment().withArguments(bundleOf(KEY_PARAMS to params))
    }
}
