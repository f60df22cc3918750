package com.melvorix.onexuser.domain.entity.geo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A country as the geo service knows it. */
@Parcelize
data class GeoCountry(
    val id: Long,
    val name: String,
    val countryCode: String = "",
    val phoneCode: String = "",
    val currencyId: Long = 0,
    val allowed: Boolean = true,
) : Parcelable
