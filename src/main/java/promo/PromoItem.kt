/*
 * Singleton list item; invoke() returns itself, so PromoItem() yields the same object.
 */
package promo

import recycler.ContentItem

/** A fixed tile of the cyber promo layout. */
data object PromoItem : ContentItem {
    operator fun invoke() = this
}
