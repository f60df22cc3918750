/*
 * Keeps the long-lived services for the QR send-confirmation-mail screen and builds a new Dagger
 * component for each screen by adding that screen's params. DaggerQrSendConfirmationMailComponent
 * is the implementation Dagger generates from the component interface.
 */
package dravito.confirmation

import dravito.api.QrAuthFeature
import dravito.model.QrSendConfirmationMailParams
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import coroutines.CoroutineDispatchers
import di.ComponentFactory
import dialog.fields.ActionDialogManager
import org.melvorix.domain.security.usecases.SendSmsUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import qrcode.usecases.GetQrCodeUseCase
import qrcode.usecases.SetQrCodeUseCase
import snackbar.SnackbarManager

class QrSendConfirmationMailComponentFactory(
    private val qrAuthFeature: QrAuthFeature,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    private val getProfileUseCase: GetProfileUseCase,
    private val actionDialogManager: ActionDialogManager,
    private val getQrCodeUseCase: GetQrCodeUseCase,
    private val setQrCodeUseCase: SetQrCodeUseCase,
    private val sendSmsUseCase: SendSmsUseCase,
    private val connectionObserver: ConnectionObserver,
    private val snackbarManager: SnackbarManager
) : ComponentFactory {
    /**
     * Each call returns a separate component. Params are the only per-call input; every other
     * binding is reused from this factory.
     */
    fun createComponent(params: QrSendConfirmationMailParams): QrSendConfirmationMailComponent {
        // Kotlin passes these arguments by position, so they follow create's parameter order, with
        // the dialog manager second and params third, not the constructor's order. Because every
        // type differs, a swapped pair fails to compile.
        return DaggerQrSendConfirmationMailComponent.factory()
            .create(
                qrAuthFeature,
                actionDialogManager,
                params,
                coroutineDispatchers,
                errorHandler,
                getProfileUseCase,
                getQrCodeUseCase,
                setQrCodeUseCase,
                sendSmsUseCase,
                connectionObserver,
                snackbarManager
            )
    }
}
