/*
 * Holds one shared tile; ExtraPopularItem() returns that same instance, so the instances are
 * always equal.
 */
package extra

import recycler.ContentItem

/** A fixed tile of the cyber promo layout. */
data object ExtraPopularItem : ContentItem {
    operator fun invoke() = this
}
