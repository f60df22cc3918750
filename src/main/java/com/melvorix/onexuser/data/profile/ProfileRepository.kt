package com.melvorix.onexuser.data.profile

/** The user's profile store; the screens that hold it only hand it on. */
interface ProfileRepository
