/*
 * Pairs a banner collection's model with a key, as one list item.
 */
package banneritem

import recycler.ContentItem
import org.melvorix.uikit.components.bannercollection.BannerCollectionModel

data class BannerContentItem(val key: Long, val params: BannerCollectionModel) : ContentItem
