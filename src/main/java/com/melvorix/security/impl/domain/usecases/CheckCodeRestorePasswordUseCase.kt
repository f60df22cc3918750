package com.melvorix.security.impl.domain.usecases

/** The restore code check; the email code step only hands it on. */
interface CheckCodeRestorePasswordUseCase
