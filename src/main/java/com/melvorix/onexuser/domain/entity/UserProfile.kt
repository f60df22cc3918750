package com.melvorix.onexuser.domain.entity

/** The user's personal data as the server keeps it; empty strings are unfilled fields. */
data class UserProfile(
    val name: String = "",
    val surname: String = "",
    val middleName: String = "",
    val birthDate: String = "",
    val birthPlace: String = "",
    val country: String = "",
    val countryId: String = "",
    val region: String = "",
    val regionId: Int = 0,
    val city: String = "",
    val cityId: Int = 0,
    val registrationAddress: String = "",
    val document: String = "",
    val documentTypeId: Int = 0,
    val passportSeries: String = "",
    val passportNumber: String = "",
    val passportDate: String = "",
    val passportIssuedBy: String = "",
    val iin: String = "",
    val bankAccount: String = "",
)
