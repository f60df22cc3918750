/*
 * Single-instance tile; calling it returns the same object, so equality always holds.
 */
package promobanner

import recycler.ContentItem

/** A fixed tile of the cyber promo layout. */
data object PromoBannerTop : ContentItem {
    operator fun invoke() = this
}
