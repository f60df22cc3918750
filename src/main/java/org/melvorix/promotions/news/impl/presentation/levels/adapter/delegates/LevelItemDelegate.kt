/*
 * Rows for the promo screen's levels list. Each row formats the level and its ticket count into
 * promo_level_tickets, and a tap asks to show the tickets.
 */
package org.melvorix.promotions.news.impl.presentation.levels.adapter.delegates

import org.melvorix.client1.R
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.promoRowDelegate

/** A level of the promotion with the tickets it gives. */
data class LevelItem(val level: Int, val tickets: Int)

/**
 * Every row calls the same callback; the tapped level is not passed on.
 */
fun levelItemDelegate(onShowTickets: () -> Unit) =
    promoRowDelegate<LevelItem>({ context, item -> context.getString(R.string.promo_level_tickets, item.level, item.tickets) }) { onShowTickets() }
