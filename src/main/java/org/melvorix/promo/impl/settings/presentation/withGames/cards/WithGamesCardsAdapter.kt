/*
 * Builds a list adapter for the promo screen that also shows game cards. It registers delegates
 * for spacing, loading shimmers and four kinds of content rows: simple items, a promo banner,
 * horizontal additional items and bonus game cards. Each of the five click callbacks goes into
 * exactly one content delegate, and the adapter keeps none of them itself.
 */
package org.melvorix.promo.impl.settings.presentation.withGames.cards

import evdevel.PromoEvdeVelCardItem
import listadapter.BaseListAdapter
import promoitems.PromoSimpleItem
import additional.PromoAdditionalItem
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.additional.promoAdditionalHorizontalDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.additional.promoAdditionalHorizontalShimmerDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.bonus_games.promoEvdeVelCardDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.bonus_games.promoEvdeVelCardShimmerDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promo_banner.promoBannerSimpleShimmerDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promo_banner.promoBannerSimpleDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.simple.promoSimpleShimmerDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.simple.promoSimpleDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promoSpaceDelegate

class WithGamesCardsAdapter(
    onSimpleItemClicked: (PromoSimpleItem) -> Unit,
    onPromoShopItemClicked: () -> Unit,
    onPromoAdditionalItemClicked: (PromoAdditionalItem) -> Unit,
    onEvdeVelItemClicked: (PromoEvdeVelCardItem) -> Unit,
    onEvdeVelAllClicked: () -> Unit,
) : BaseListAdapter() {

    init {
        // The spacing delegate and the four shimmer delegates are added with no callbacks, and the
        // four content delegates after them get the handlers. The game card delegate alone takes
        // two: one for a card click and one passed as onAllClicked.
        delegatesManager.addDelegate(promoSpaceDelegate())
            .addDelegate(promoSimpleShimmerDelegate())
            .addDelegate(promoBannerSimpleShimmerDelegate())
            .addDelegate(promoAdditionalHorizontalShimmerDelegate())
            .addDelegate(promoEvdeVelCardShimmerDelegate())
            .addDelegate(promoSimpleDelegate(onItemClicked = onSimpleItemClicked))
            .addDelegate(promoBannerSimpleDelegate(onItemClick = onPromoShopItemClicked))
            .addDelegate(promoAdditionalHorizontalDelegate(onItemClick = onPromoAdditionalItemClicked))
            .addDelegate(promoEvdeVelCardDelegate(onItemClick = onEvdeVelItemClicked, onAllClicked = onEvdeVelAllClicked))
    }
}
