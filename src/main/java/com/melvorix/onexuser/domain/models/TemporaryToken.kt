package com.melvorix.onexuser.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A short-lived token that the server hands out for one step of a flow (registration, restore, binding). */
@Parcelize
data class TemporaryToken(val guid: String, val token: String) : Parcelable {
    companion object {
        fun empty() = TemporaryToken("", "")
    }
}
