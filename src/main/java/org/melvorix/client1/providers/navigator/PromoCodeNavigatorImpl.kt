/*
 * Implements PromoCodeNavigator by delegating promo code selection to SelectPromoCodeDialog's show
 * function.
 */
package org.melvorix.client1.providers.navigator

import androidx.fragment.app.FragmentManager
import gamescreen.GameScreenGeneralFactory
import navigators.PromoCodeNavigator
import org.melvorix.promocode.SelectPromoCodeDialog
import search.SearchScreenFactory

class PromoCodeNavigatorImpl(
    private val gameScreenGeneralFactory: GameScreenGeneralFactory,
    private val searchScreenFactory: SearchScreenFactory,
) : PromoCodeNavigator {

    override fun showSelectPromoCodeDialog(
        fragmentManager: FragmentManager,
        requestKey: String,
        fromMakeBet: Boolean,
    ) {
        // All three arguments are forwarded by name without change, and the dialog is shown
        // directly rather than through ActionDialogManager.
        SelectPromoCodeDialog.show(
            fragmentManager = fragmentManager,
            requestKey = requestKey,
            fromMakeBet = fromMakeBet,
        )
    }
}
