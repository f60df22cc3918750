package com.melvorix.security.impl.domain.restore.usecase

/** The password restores' store; the email code step only hands it on. */
interface RestoreRepository
