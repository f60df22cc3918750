/*
 * Checks for a stored token first, so a signed-out user gives null rather than a stored or default
 * id.
 */
package com.melvorix.onexuser.domain.user.usecases

import com.melvorix.onexuser.domain.user.UserInteractor

/** The signed-in user's id, or null when no one is signed in. */
class GetUserUseCase(private val userInteractor: UserInteractor) {
    suspend operator fun invoke(): Long? = if (userInteractor.isAuthorized()) userInteractor.getUserId() else null
}
