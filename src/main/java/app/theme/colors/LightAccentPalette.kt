/*
 * Supplies eight opaque colors, each with alpha FF, to the ColorSet constructor; successContainer
 * FF4E00 matches primary in DarkColorScheme2 and HighContrastLightColorScheme.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

internal object LightAccentPalette : ColorSet(
    background = Color(0xFF281F1F),
    surface = Color(0xFF481D05),
    error = Color(0xFF5F2607),
    outline = Color(0xFF2C0E03),
    success = Color(0xFFA11E01),
    successContainer = Color(0xFFFF4E00),
    warning = Color(0xFF5DB332),
    warningContainer = Color(0xFFEE5858),
)
