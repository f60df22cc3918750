/*
 * Builds one shared ColorSet instance from eight positional colors, all with alpha 0xFF, so none
 * of them is translucent.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.base.ColorSet

object BasicPaletteFour : ColorSet(
    Color(0xFF1E1C1A),
    Color(0xFF382A18),
    Color(0xFF4B3820),
    Color(0xFF212121),
    Color(0xFFDD7D0C),
    Color(0xFFECAF67),
    Color(0xFF39CB58),
    Color(0xFFEE5858),
)
