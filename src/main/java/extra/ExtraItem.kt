package extra

import listitems.ContentItem

/** A fixed tile of the cyber promo layout. */
data object ExtraItem : ContentItem {
    operator fun invoke() = this
}
