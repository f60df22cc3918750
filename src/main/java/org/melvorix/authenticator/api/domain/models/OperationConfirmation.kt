package org.melvorix.authenticator.api.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The answer chosen on the push notification that opened the authenticator. */
@Parcelize
enum class OperationConfirmation : Parcelable { CONFIRM, DECLINE }
