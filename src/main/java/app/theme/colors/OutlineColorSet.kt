/*
 * Declares a module-internal singleton ColorSet of eight opaque ARGB colors, passed by position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import palette.ColorSet

/**
 * The final two values are the same as the final two in NeutralColorSet.
 */
internal object OutlineColorSet: ColorSet(
    Color(0xFF1F211E),
    Color(0xFF1F3017),
    Color(0xFF273D1C),
    Color(0xFF23262D),
    Color(0xFF1A5905),
    Color(0xFF56CD1C),
    Color(0xFF3AB22A),
    Color(0xFFFF6666)
)
