/*
 * Defines a singleton ColorSet from eight fully opaque colors; their order decides which
 * constructor parameter each one fills.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.base.ColorSet

object BasicPaletteFive : ColorSet(
    Color(0xFF19201F),
    Color(0xFF1A2726),
    Color(0xFF213332),
    Color(0xFF053C35),
    Color(0xFF03413D),
    Color(0xFF36DDD8),
    Color(0xFF39CB58),
    Color(0xFFF04545),
)
