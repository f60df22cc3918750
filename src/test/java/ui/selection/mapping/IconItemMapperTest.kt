/*
 * Checks toIconItem: the image is the URL that IconUrls.buildUrl gives for the id and the style
 * path, the size is wrapped in Payload.Size, and isMonochrome is true for the style "monochrome"
 * but false for "monochrome-dark", so the style is not matched by prefix.
 */
package ui.selection.mapping

import org.junit.Assert.assertEquals
import org.junit.Test
import ui.selection.models.IconItem
import ui.selection.source.IconSource
import utils.icons.IconUrls

class IconItemMapperTest {

    @Test
    fun onlyTheMonochromeStyleIsMonochromeAndTheImageIsKeyedById() {
        val source = IconSource(id = 42, title = "Ball", size = 24, isNew = true)
        val item = source.toIconItem(multiSelectEnabled = true, selected = false, selectionEnabled = true, iconStylePath = "monochrome")
        assertEquals(IconUrls.buildUrl(42, "monochrome"), item.image)
        assertEquals(true, item.isMonochrome)
        assertEquals(IconItem.Payload.Size(24), item.size)
        assertEquals(false, source.toIconItem(false, false, false, "monochrome-dark").isMonochrome)
    }
}
