/*
 * Delegates for the bonus-game cards: a placeholder for the EVDEVEL kind, and a card over
 * ItemPromoCardBinding with two separate tap targets.
 */
package org.melvorix.promo.impl.settings.presentation.adapter.delegates.bonus_games

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import evdevel.PromoEvdeVelCardItem
import org.melvorix.promo.impl.databinding.ItemPromoCardBinding
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.PromoPlaceholder
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.placeholderDelegate

fun promoEvdeVelCardShimmerDelegate() = placeholderDelegate(PromoPlaceholder.EVDEVEL)

/** The bonus-games card: a tap opens its game, its button all the games. */
fun promoEvdeVelCardDelegate(onItemClick: (PromoEvdeVelCardItem) -> Unit, onAllClicked: () -> Unit) =
    adapterDelegateViewBinding<PromoEvdeVelCardItem, Any, ItemPromoCardBinding>(
        { inflater, parent -> ItemPromoCardBinding.inflate(inflater, parent, false) },
    ) {
        // A tap on the card opens the bound game; item is read at tap time.
        binding.root.setOnClickListener { onItemClick(item) }
        // The button has its own listener and takes its own taps, so tapping it opens all the
        // games rather than the card's game.
        binding.promoCardAll.setOnClickListener { onAllClicked() }
        bind { binding.promoRowTitle.text = item.title }
    }
