package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.scheme.ColorSet

/** Preset color set. */
@Suppress("MagicNumber")
object TonalPaletteVariantTwo : ColorSet(
    mutedBase = Color(0xFF2F2C2C),
    mutedFaded = Color(0xFF444242),
    success = Color(0xFF504E4E),
    warning = Color(0xFF080808),
    critical = Color(0xFFE7524A),
    info = Color(0xFFE03229),
    primary = Color(0xFF39CB58),
    primaryDim = Color(0xFFF04545),
)
