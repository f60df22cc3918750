/*
 * Gives the ViewModelFactory for QrSendConfirmationMailViewModel, with a Router type argument, its
 * own named type.
 */
package dravito.confirmation

import di.ViewModelFactory
import com.github.terrakok.cicerone.Router
import org.melvorix.dravito.impl.qr.presentation.confirmation.mail.send.QrSendConfirmationMailViewModel

interface QrSendConfirmationMailViewModelComponent : ViewModelFactory<QrSendConfirmationMailViewModel, Router>
