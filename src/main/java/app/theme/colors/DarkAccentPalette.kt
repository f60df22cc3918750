/*
 * Supplies eight opaque colors, each with alpha FF, to the ColorSet constructor as one internal
 * object with no logic or state.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

internal object DarkAccentPalette : ColorSet(
    background = Color(0xFF201C2C),
    surface = Color(0xFF39324E),
    error = Color(0xFF443C5D),
    outline = Color(0xFF333333),
    success = Color(0xFF6B099A),
    successContainer = Color(0xFF9D49C9),
    warning = Color(0xFF4DC039),
    warningContainer = Color(0xFFFF4D42),
)
