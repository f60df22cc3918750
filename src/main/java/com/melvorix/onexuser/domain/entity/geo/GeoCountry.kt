package com.melvorix.onexuser.domain.entity.geo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A country of the server's list: [allowed] when registration from it is open; its phone numbers start with [phoneCode] and follow [phoneMask]. */
@Parcelize
data class GeoCountry(
    val id: Int,
    val name: String,
    val countryCode: String = "",
    val currencyId: Long = 0L,
    val allowed: Boolean = false,
    val phoneCode: String = "",
    val phoneMask: String = "",
) : Parcelable
