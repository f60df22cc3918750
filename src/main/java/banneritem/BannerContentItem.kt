package banneritem

import listitems.ContentItem
import org.melvorix.uikit.components.bannercollection.BannerCollectionModel

data class BannerContentItem(val key: Long, val params: BannerCollectionModel) : ContentItem
