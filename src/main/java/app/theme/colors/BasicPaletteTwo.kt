/*
 * Defines a single ColorSet object from eight opaque colors, matched to the constructor's
 * parameters only by argument order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.base.ColorSet

object BasicPaletteTwo : ColorSet(
    Color(0xFF1C202D),
    Color(0xFF2A2E48),
    Color(0xFF33395F),
    Color(0xFF46556E),
    Color(0xFF273682),
    Color(0xFF899CFD),
    Color(0xFF39CB58),
    Color(0xFFF04545),
)
