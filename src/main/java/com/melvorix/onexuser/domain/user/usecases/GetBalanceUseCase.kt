package com.melvorix.onexuser.domain.user.usecases

/** The user's balance. The settings screens only hand it on. */
class GetBalanceUseCase
