/*
 * Appends one virtual sport tile to a content list. The tablet flag picks either the tablet or the
 * phone image path with its matching image style, and the localized title is the same in both
 * cases.
 */
package cyber.top.ui

import imagestyle.ImageStyle
import recycler.ContentItem
import resources.ResourceManager
import resources.StringResources

fun MutableList<ContentItem>.addPopularVirtualSport(
    resourceManager: ResourceManager,
    tablet: Boolean,
) {
    // Exactly one item is added per call, so the caller alone decides when the tile appears.
    add(
        if (tablet) {
            virtualsport.VirtualSportItem(
                title = resourceManager.getString(StringResources.virtual_sport),
                image = imageurl.ImageBuilder().withPath(
                    path = "static/img/ImgDefault/Esports/Popular/cyber_virtual_tablet.png"
                ).build(),
                imageStyle = ImageStyle.tablet(),
            )
        } else {
            virtualsport.VirtualSportItem(
                title = resourceManager.getString(StringResources.virtual_sport),
                image = imageurl.ImageBuilder().withPath(
                    path = "static/img/ImgDefault/Esports/Popular/cyber_virtual.png"
                ).build(),
                imageStyle = ImageStyle.phone(),
            )
        }
    )
}
