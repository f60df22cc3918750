/*
 * Reads the country id that the request parameters carry and converts it to Long.
 */
package com.melvorix.onexuser.domain.usecases

import requestparams.RequestParamsDataSource

/** The country of the user's profile; for a guest, the country that the app's requests carry. */
class GetProfileCountryIdUseCase(private val requestParamsDataSource: RequestParamsDataSource) {
    suspend operator fun invoke(): Long = requestParamsDataSource.getCountryId().toLong()
}
