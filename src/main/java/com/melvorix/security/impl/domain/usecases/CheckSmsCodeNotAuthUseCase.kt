package com.melvorix.security.impl.domain.usecases

/** The SMS code check without a signed-in user; the email code step only hands it on. */
interface CheckSmsCodeNotAuthUseCase
