/*
 * Declares a module-internal singleton ColorSet built from eight opaque colors in ARGB hex form.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import palette.ColorSet

/**
 * The values 0xFFE96E32 and 0xFFEEEDED also appear in TertiaryColorScheme.
 */
internal object AccentColorSet: ColorSet(
    Color(0xFF1C1917),
    Color(0xFF453B33),
    Color(0xFF55493F),
    Color(0xFFEEEDED),
    Color(0xFFE96E32),
    Color(0xFFF1A760),
    Color(0xFF39CB58),
    Color(0xFFF04545)
)
