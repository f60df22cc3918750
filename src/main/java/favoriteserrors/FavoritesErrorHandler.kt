/*
 * Calls onError for every throwable except UnauthorizedException, which is dropped without a
 * report.
 */
package favoriteserrors

import com.melvorix.onexuser.domain.exceptions.UnauthorizedException

/** A favorites error is reported unless it only means the user has logged out meanwhile. */
class FavoritesErrorHandler {
    fun handle(throwable: Throwable, onError: () -> Unit) {
        if (throwable !is UnauthorizedException) onError()
    }
}
