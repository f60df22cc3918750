/*
 * Shared building blocks for the promo list's delegates, all over the ItemPromoRowBinding layout.
 * placeholderDelegate matches one PromoPlaceholder constant and draws an empty row.
 * promoRowDelegate matches items by their reified type and shows a title, an optional leading icon
 * and a click callback.
 */
package org.melvorix.promo.impl.settings.presentation.adapter.delegates

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import org.melvorix.client1.R
import org.melvorix.promo.impl.databinding.ItemPromoRowBinding

/** The promo list's rows that carry no data: a spacer, and the placeholders shown while a kind of row loads. */
enum class PromoPlaceholder { SPACE, SIMPLE, BANNER, ADDITIONAL, EVDEVEL }

/** The promo shop's banner row. */
object PromoShopBanner

fun promoSpaceDelegate() = placeholderDelegate(PromoPlaceholder.SPACE)

fun placeholderDelegate(kind: PromoPlaceholder) =
    adapterDelegateViewBinding<PromoPlaceholder, Any, ItemPromoRowBinding>(
        { inflater, parent -> ItemPromoRowBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item == kind },
    ) {
        // SPACE keeps the row's own background so it stays a blank gap, while the other kinds get
        // the placeholder colour.
        if (kind != PromoPlaceholder.SPACE) binding.root.setBackgroundResource(R.color.promo_placeholder)
    }

/** A row showing [title] of its item, which is handed to [onClick] when the row is tapped. */
inline fun <reified I : Any> promoRowDelegate(
    noinline title: (Context, I) -> CharSequence,
    iconRes: Int = 0,
    noinline onClick: (I) -> Unit,
) = adapterDelegateViewBinding<I, Any, ItemPromoRowBinding>({ inflater, parent -> ItemPromoRowBinding.inflate(inflater, parent, false) }) {
    // Set once per created view. The default iconRes of 0 leaves the row without a left drawable.
    binding.promoRowTitle.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    // item is read at tap time, so a recycled row reports the item it is bound to at that moment.
    binding.root.setOnClickListener { onClick(item) }
    // title runs on every bind, so the text always follows the current item.
    bind { binding.promoRowTitle.text = title(context, item) }
}
