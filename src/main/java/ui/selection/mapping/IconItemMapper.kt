/*
 * Turns an icon source into a UI icon item, building the image URL from the icon id and style path
 * and wrapping each selection flag in its own payload type.
 */
package ui.selection.mapping

import ui.selection.models.IconItem
import ui.selection.source.IconSource
import utils.icons.IconUrls

fun IconSource.toIconItem(
    multiSelectEnabled: Boolean,
    selected: Boolean,
    selectionEnabled: Boolean,
    iconStylePath: String,
): IconItem =
    IconItem(
        id = id,
        image = IconUrls.buildUrl(imageId = id, styleName = iconStylePath),
        isMonochrome = iconStylePath == "monochrome",
        title = title,
        size = IconItem.Payload.Size(size.toInt()),
        isNew = isNew,
        multiSelect = IconItem.Payload.MultiSelect(multiSelectEnabled),
        selected = IconItem.Payload.Selected(selected),
        selectionEnabled = IconItem.Payload.SelectionEnabled(selectionEnabled)
    )
