/*
 * Registers the level delegate once, at construction, handing it the onShowTickets callback; rows
 * then come from the inherited list.
 */
package app.promotions.levels

import adapter.DelegateRecyclerAdapter
import org.melvorix.promotions.news.impl.presentation.levels.adapter.delegates.levelItemDelegate

/**
 * Every row renders through the single levelItemDelegate registered below.
 */
class LevelTicketsAdapter(onShowTickets: () -> Unit) : DelegateRecyclerAdapter() {

    init {
        delegatesManager.addDelegate(
            levelItemDelegate(onShowTickets)
        )
    }
}
