package dravito.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A QR sign-in to confirm by a code sent to [email]; success is reported under [successResultKey]. */
@Parcelize
data class QrSendConfirmationMailParams(val email: String, val successResultKey: String) : Parcelable
