/*
 * Passes eight colors, all at alpha FF, to ColorSet as one singleton; moving one reassigns its
 * parameter.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.palette.ColorSet

public object SwatchMid : ColorSet(
    Color(0xFF1E2229),
    Color(0xFF414958),
    Color(0xFF4C5567),
    Color(0xFF010123),
    Color(0xFF0075FF),
    Color(0xFF70B8FF),
    Color(0xFF30C04F),
    Color(0xFFEE5858),
)
