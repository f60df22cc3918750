package com.melvorix.onexuser.domain.entity

/** The user's personal data: the profile as the server keeps it. */
typealias UserProfile = com.melvorix.onexuser.domain.profile.Profile
