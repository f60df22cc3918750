/*
 * Builds the screen that checks an SMS code for a QR sign-in, passing the temporary token,
 * seconds, activation type and result key on unchanged.
 */
package dravito.api

import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.domain.models.TemporaryToken
import org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check.QrCheckCodeBySmsScreen
import org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check.params.QrActivationType

/** The screens of the QR sign-in confirmation. */
class QrAuthFeature {
    /**
     * Each call returns a new screen object, so it is built anew per navigation.
     */
    fun checkCodeScreen(token: TemporaryToken, seconds: Long, type: QrActivationType, successResultKey: String): Screen =
        QrCheckCodeBySmsScreen(token, seconds, type, successResultKey)
}
