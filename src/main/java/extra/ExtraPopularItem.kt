package extra

import listitems.ContentItem

/** A fixed tile of the cyber promo layout. */
data object ExtraPopularItem : ContentItem {
    operator fun invoke() = this
}
