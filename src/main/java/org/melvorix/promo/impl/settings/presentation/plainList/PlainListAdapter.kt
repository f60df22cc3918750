/*
 * Builds a list adapter for a flat promo list by registering delegates for spacing, loading
 * shimmers, simple promo items and a promo banner with an icon. Only the last two delegates
 * receive click callbacks.
 */
package org.melvorix.promo.impl.settings.presentation.plainList

import listadapter.BaseListAdapter
import promoitems.PromoSimpleItem
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promoSpaceDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promo_banner.promoBannerSimpleShimmerDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promo_banner.promoBannerSimpleWithIconDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.simple.promoSimpleDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.simple.promoSimpleShimmerDelegate

/**
 * The callbacks are plain constructor parameters, not properties, so the adapter keeps no
 * reference to them beyond what the delegates capture.
 */
class PlainListAdapter(
    onItemClicked: (PromoSimpleItem) -> Unit,
    onPromoShopClicked: () -> Unit,
) : BaseListAdapter() {

    init {
        delegatesManager.addDelegate(promoSpaceDelegate())
            .addDelegate(promoSimpleShimmerDelegate())
            .addDelegate(promoBannerSimpleShimmerDelegate())
            .addDelegate(promoSimpleDelegate(onItemClicked = onItemClicked))
            .addDelegate(promoBannerSimpleWithIconDelegate(onItemClick = onPromoShopClicked))
    }
}
