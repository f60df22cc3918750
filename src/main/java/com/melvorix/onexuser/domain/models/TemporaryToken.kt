/*
 * A Parcelable pair of token and guid that a flow step can pass between screens; empty() builds
 * one with both fields blank.
 */
package com.melvorix.onexuser.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A short-lived token that the server hands out for one step of a registration or restore flow;
 * [guid] names the step where the server gives one.
 */
@Parcelize
data class TemporaryToken(val token: String, val guid: String = "") : Parcelable {
    companion object {
        fun empty() = TemporaryToken("")
    }
}
