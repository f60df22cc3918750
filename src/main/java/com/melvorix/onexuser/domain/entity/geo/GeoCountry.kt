package com.melvorix.onexuser.domain.entity.geo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A country of the server's list: [allowed] when registration from it is open. */
@Parcelize
data class GeoCountry(
    val id: Int,
    val name: String,
    val countryCode: String = "",
    val currencyId: Long = 0L,
    val allowed: Boolean = false,
) : Parcelable
