/*
 * Dagger component that injects QrSendConfirmationMailFragment. It declares no modules, so every
 * dependency enters as a bound instance through the factory's create method, and the screen params
 * sit alongside the shared services. A component must be created through this factory before
 * inject is called on the fragment.
 */
package dravito.confirmation

import dravito.api.QrAuthFeature
import dravito.model.QrSendConfirmationMailParams
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import coroutines.CoroutineDispatchers
import dagger.BindsInstance
import dagger.Component
import dialog.fields.ActionDialogManager
import org.melvorix.dravito.impl.qr.presentation.confirmation.mail.send.QrSendConfirmationMailFragment
import org.melvorix.domain.security.usecases.SendSmsUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import qrcode.usecases.GetQrCodeUseCase
import qrcode.usecases.SetQrCodeUseCase
import snackbar.SnackbarManager

@Component
interface QrSendConfirmationMailComponent {

    /**
     * Fills the fragment's injected members from the instances bound in create.
     */
    fun inject(fragment: QrSendConfirmationMailFragment)

    @Component.Factory
    interface QrSendConfirmationMailComponentBuilder {
        // Each @BindsInstance argument becomes injectable by its type. Every type appears once, so
        // no qualifiers are needed.
        fun create(
            @BindsInstance qrAuthFeature: QrAuthFeature,
            @BindsInstance actionDialogManager: ActionDialogManager,
            @BindsInstance params: QrSendConfirmationMailParams,
            @BindsInstance coroutineDispatchers: CoroutineDispatchers,
            @BindsInstance errorHandler: ErrorHandler,
            @BindsInstance getProfileUseCase: GetProfileUseCase,
            @BindsInstance getQrCodeUseCase: GetQrCodeUseCase,
            @BindsInstance setQrCodeUseCase: SetQrCodeUseCase,
            @BindsInstance sendSmsUseCase: SendSmsUseCase,
            @BindsInstance connectionObserver: ConnectionObserver,
            @BindsInstance snackbarManager: SnackbarManager
        ): QrSendConfirmationMailComponent
    }
}
