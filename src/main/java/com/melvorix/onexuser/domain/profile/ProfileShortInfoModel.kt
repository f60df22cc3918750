package com.melvorix.onexuser.domain.profile

/** The signed-in user's short profile; a guest has id 0. */
data class ProfileShortInfoModel(val id: Long, val countryId: Int)
