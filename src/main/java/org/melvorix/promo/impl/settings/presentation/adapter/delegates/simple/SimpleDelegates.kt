/*
 * Delegates for the plain promo offers: a SIMPLE placeholder, and a row titled with the offer's
 * title that passes the tapped PromoSimpleItem on.
 */
package org.melvorix.promo.impl.settings.presentation.adapter.delegates.simple

import org.melvorix.promo.impl.settings.presentation.adapter.delegates.PromoPlaceholder
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.placeholderDelegate
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promoRowDelegate
import promoitems.PromoSimpleItem

fun promoSimpleShimmerDelegate() = placeholderDelegate(PromoPlaceholder.SIMPLE)

fun promoSimpleDelegate(onItemClicked: (PromoSimpleItem) -> Unit) =
    promoRowDelegate<PromoSimpleItem>({ _, item -> item.title }, onClick = onItemClicked)
