/*
 * Supplies a ready ColorScheme built from 43 positional colors read as 0xAARRGGBB. Its first
 * value, 0xFF9A3039, appears again in the eighth and thirty-fourth slots, and a grey ramp repeats
 * 0x868686 at seven alpha levels.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.base.ColorScheme

/**
 * The final literal, 0x263F2325, has alpha 0x26, which is 38/255, so it renders at roughly 15
 * percent opacity, and 0x868686 without a top byte is fully transparent.
 */
object FullPaletteSix : ColorScheme(
    Color(0xFF9A3039),
    Color(0xCC9A3039),
    Color(0x999A3039),
    Color(0x9A3039),
    Color(0xFFAE5961),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF9A3039),
    Color(0xFFAE5961),
    Color(0xFFEEDCDE),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF868686),
    Color(0xCC868686),
    Color(0x99868686),
    Color(0x66868686),
    Color(0x33868686),
    Color(0x1A868686),
    Color(0x868686),
    Color(0xFF221D1D),
    Color(0xFFF5F6F7),
    Color(0xF5F6F7),
    Color(0xFFFFFFFF),
    Color(0xFFFFFF),
    Color(0xFFDCDEDF),
    Color(0xFFF3F1F1),
    Color(0xFF807373),
    Color(0x99EDDEE0),
    Color(0xFFEBECED),
    Color(0xFFF5F5F6),
    Color(0xFF9A3039),
    Color(0x99DDE0E4),
    Color(0xFFFFFFFF),
    Color(0xFFDADADD),
    Color(0xFFDADADD),
    Color(0x99DADADD),
    Color(0xFFDB3A48),
    Color(0xFFBD202E),
    Color(0xFFE84553),
    Color(0x263F2325),
)
