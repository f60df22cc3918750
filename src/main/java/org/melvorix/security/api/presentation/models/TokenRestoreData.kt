package org.melvorix.security.api.presentation.models

import android.os.Parcelable
import com.melvorix.onexuser.domain.models.TemporaryToken
import kotlinx.parcelize.Parcelize

/** A password restore under way: the server's token for it and the email or phone it was asked for. */
@Parcelize
data class TokenRestoreData(val token: TemporaryToken, val login: String) : Parcelable
