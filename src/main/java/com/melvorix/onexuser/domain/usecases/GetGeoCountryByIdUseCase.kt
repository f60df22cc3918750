package com.melvorix.onexuser.domain.usecases

/** A country by its id; the email code step only hands it on. */
interface GetGeoCountryByIdUseCase
