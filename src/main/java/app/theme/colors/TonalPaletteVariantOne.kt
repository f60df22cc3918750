package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.scheme.ColorSet

/** Preset color set. */
@Suppress("MagicNumber")
object TonalPaletteVariantOne : ColorSet(
    mutedBase = Color(0xFF1E1E1E),
    mutedFaded = Color(0xFF262522),
    success = Color(0xFF33322E),
    warning = Color(0xFF1D1D1D),
    critical = Color(0xFF9A6009),
    info = Color(0xFFE79C0C),
    primary = Color(0xFF39CB58),
    primaryDim = Color(0xFFEE5858),
)
