/*
 * Declares a module-internal singleton ColorSet of eight opaque colors whose order sets each slot.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import palette.ColorSet

/**
 * The last two values, 0xFF3AB22A and 0xFFFF6666, match the last two of OutlineColorSet.
 */
internal object NeutralColorSet: ColorSet(
    Color(0xFF202220),
    Color(0xFF27362C),
    Color(0xFF2B4839),
    Color(0xFF082B53),
    Color(0xFF069C0C),
    Color(0xFF3EF57C),
    Color(0xFF3AB22A),
    Color(0xFFFF6666)
)
