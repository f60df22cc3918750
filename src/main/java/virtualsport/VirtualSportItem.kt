package virtualsport

import imagestyle.ImageStyle
import listitems.ContentItem

data class VirtualSportItem(val title: String, val image: String, val imageStyle: ImageStyle) : ContentItem
