/*
 * Declares a singleton ColorSet of eight colors; each literal's top byte is 0xFF, so every color
 * renders fully opaque.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.base.ColorSet

object BasicPaletteThree : ColorSet(
    Color(0xFF272020),
    Color(0xFF433636),
    Color(0xFF524242),
    Color(0xFF161616),
    Color(0xFF8C1D28),
    Color(0xFFD26D77),
    Color(0xFF4EC624),
    Color(0xFFFF5247),
)
