package virtualsport

import imagestyle.ImageStyle
import recycler.ContentItem

data class VirtualSportItem(val title: String, val image: String, val imageStyle: ImageStyle) : ContentItem
