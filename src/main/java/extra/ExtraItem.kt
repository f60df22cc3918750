/*
 * Holds one shared tile; ExtraItem() returns that same instance, so the instances are always
 * equal.
 */
package extra

import recycler.ContentItem

/** A fixed tile of the cyber promo layout. */
data object ExtraItem : ContentItem {
    operator fun invoke() = this
}
