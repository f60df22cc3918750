/*
 * Supplies eight fully opaque Compose colors, alpha FF, to the ColorSet constructor by position in
 * a singleton.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.palette.ColorSet

public object SwatchDeep : ColorSet(
    Color(0xFF1B2A2D),
    Color(0xFF2E494D),
    Color(0xFF37585D),
    Color(0xFF033339),
    Color(0xFF006F21),
    Color(0xFF5DE65A),
    Color(0xFF5FC50D),
    Color(0xFFFB5F3D),
)
