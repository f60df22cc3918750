/*
 * Declares the single call that shows the promo code choice on the caller's FragmentManager.
 */
package navigators

import androidx.fragment.app.FragmentManager

/** Opens the choice of the user's promo codes; the choice comes back under the request key. */
interface PromoCodeNavigator {
    fun showSelectPromoCodeDialog(fragmentManager: FragmentManager, requestKey: String, fromMakeBet: Boolean)
}
