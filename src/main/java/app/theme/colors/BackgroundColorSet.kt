/*
 * Declares a module-internal singleton ColorSet of eight opaque colors, passed by position, so
 * their order sets each slot.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import palette.ColorSet

/**
 * The seventh color, 0xFF39CB58, matches the seventh in AccentColorSet.
 */
internal object BackgroundColorSet: ColorSet(
    Color(0xFF171004),
    Color(0xFF584830),
    Color(0xFF6A563A),
    Color(0xFF041B29),
    Color(0xFFFC9706),
    Color(0xFFFFC672),
    Color(0xFF39CB58),
    Color(0xFFEF4343)
)
