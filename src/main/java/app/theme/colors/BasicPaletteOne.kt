/*
 * Supplies a ready ColorSet object whose eight opaque ARGB values map to constructor parameters
 * strictly by position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.base.ColorSet

object BasicPaletteOne : ColorSet(
    Color(0xFF16171D),
    Color(0xFF252932),
    Color(0xFF2F333D),
    Color(0xFF030646),
    Color(0xFF2A31B4),
    Color(0xFF546DE3),
    Color(0xFF39CB58),
    Color(0xFFEE5858),
)
