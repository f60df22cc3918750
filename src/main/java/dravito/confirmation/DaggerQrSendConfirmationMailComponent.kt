/* Stand-in for the component that Dagger's annotation processor (not configured here) would generate. */
package dravito.confirmation

import org.melvorix.dravito.impl.qr.presentation.confirmation.mail.send.QrSendConfirmationMailFragment

/** The component that Dagger's processor would generate: it hands the bound instances to the fragment. */
class DaggerQrSendConfirmationMailComponent private constructor(private val values: List<Any>) : QrSendConfirmationMailComponent {

    /**
     * Copies each bound instance into the fragment's fields by its position in values. The index
     * for each field must match the place of its argument in the list that Factory.create builds;
     * a wrong order fails here with a ClassCastException.
     */
    override fun inject(fragment: QrSendConfirmationMailFragment) {
        // Position 0 is qrAuthFeature, the first argument of create, and the positions follow
        // create's parameter order up to snackbarManager at 10.
        fragment.qrAuthFeature = values[0] as dravito.api.QrAuthFeature
        fragment.actionDialogManager = values[1] as dialog.fields.ActionDialogManager
        fragment.params = values[2] as dravito.model.QrSendConfirmationMailParams
        fragment.coroutineDispatchers = values[3] as coroutines.CoroutineDispatchers
        fragment.errorHandler = values[4] as org.melvorix.ui_common.utils.ErrorHandler
        fragment.getProfileUseCase = values[5] as com.melvorix.onexuser.domain.usecases.GetProfileUseCase
        fragment.getQrCodeUseCase = values[6] as qrcode.usecases.GetQrCodeUseCase
        fragment.setQrCodeUseCase = values[7] as qrcode.usecases.SetQrCodeUseCase
        fragment.sendSmsUseCase = values[8] as org.melvorix.domain.security.usecases.SendSmsUseCase
        fragment.connectionObserver = values[9] as org.melvorix.ui_common.utils.internet.ConnectionObserver
        fragment.snackbarManager = values[10] as snackbar.SnackbarManager
    }

    /**
     * The class is private, so builders are reached only through factory(). Each create call wraps
     * its arguments in a new list, giving each component its own bindings.
     */
    private class Factory : QrSendConfirmationMailComponent.QrSendConfirmationMailComponentBuilder {
        /**
         * Packs the eleven arguments into a list in parameter order. inject relies on that exact
         * order, so a new binding must be added both here and at the matching index in inject.
         */
        override fun create(
            qrAuthFeature: dravito.api.QrAuthFeature,
            actionDialogManager: dialog.fields.ActionDialogManager,
            params: dravito.model.QrSendConfirmationMailParams,
            coroutineDispatchers: coroutines.CoroutineDispatchers,
            errorHandler: org.melvorix.ui_common.utils.ErrorHandler,
            getProfileUseCase: com.melvorix.onexuser.domain.usecases.GetProfileUseCase,
            getQrCodeUseCase: qrcode.usecases.GetQrCodeUseCase,
            setQrCodeUseCase: qrcode.usecases.SetQrCodeUseCase,
            sendSmsUseCase: org.melvorix.domain.security.usecases.SendSmsUseCase,
            connectionObserver: org.melvorix.ui_common.utils.internet.ConnectionObserver,
            snackbarManager: snackbar.SnackbarManager,
        ): QrSendConfirmationMailComponent = DaggerQrSendConfirmationMailComponent(
            listOf(qrAuthFeature, actionDialogManager, params, coroutineDispatchers, errorHandler, getProfileUseCase,
                getQrCodeUseCase, setQrCodeUseCase, sendSmsUseCase, connectionObserver, snackbarManager)
        )
    }

    companion object {
        @JvmStatic
        fun factory(): QrSendConfirmationMailComponent.QrSendConfirmationMailComponentBuilder = Factory()
    }
}
