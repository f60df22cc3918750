/*
 * Delegates for the horizontal extra offers: a placeholder for the ADDITIONAL kind, and a titled
 * row that passes the tapped PromoAdditionalItem to its callback.
 */
package org.melvorix.promo.impl.settings.presentation.adapter.delegates.additional

import additional.PromoAdditionalItem
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.PromoPlaceholder
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.placeholderDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promoRowDelegate

fun promoAdditionalHorizontalShimmerDelegate() = placeholderDelegate(PromoPlaceholder.ADDITIONAL)

/**
 * iconRes keeps its default of 0, so no icon is shown.
 */
fun promoAdditionalHorizontalDelegate(onItemClick: (PromoAdditionalItem) -> Unit) =
    promoRowDelegate<PromoAdditionalItem>({ _, item -> item.title }, onClick = onItemClick)
