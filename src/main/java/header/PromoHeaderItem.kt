/*
 * A singleton content item; calling it returns the object itself.
 */
package header

import recycler.ContentItem

/** A fixed tile of the cyber promo layout. */
data object PromoHeaderItem : ContentItem {
    operator fun invoke() = this
}
