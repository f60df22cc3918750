/*
 * Delegates for the promo shop banner row: a BANNER placeholder, and two PromoShopBanner rows
 * titled with the promo_shop string, one plain and one with a leading star icon.
 */
package org.melvorix.promo.impl.settings.presentation.adapter.delegates.promo_banner

import org.melvorix.client1.R
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.PromoPlaceholder
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.PromoShopBanner
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.placeholderDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promoRowDelegate

fun promoBannerSimpleShimmerDelegate() = placeholderDelegate(PromoPlaceholder.BANNER)

/**
 * The banner carries no data, so the title ignores the item and the callback takes no argument.
 */
fun promoBannerSimpleDelegate(onItemClick: () -> Unit) =
    promoRowDelegate<PromoShopBanner>({ context, _ -> context.getString(R.string.promo_shop) }) { onItemClick() }

/** The shop banner with the shop's icon before its title. */
fun promoBannerSimpleWithIconDelegate(onItemClick: () -> Unit) =
    promoRowDelegate<PromoShopBanner>({ context, _ -> context.getString(R.string.promo_shop) }, android.R.drawable.btn_star) { onItemClick() }
