package com.melvorix.onexuser.domain.usecases

/** The user's data, as the email screens hand it on. */
interface UserUseCase
