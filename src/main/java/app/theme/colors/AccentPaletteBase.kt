package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.scheme.ColorSet

/** Preset color set. */
@Suppress("MagicNumber")
object AccentPaletteBase : ColorSet(
    mutedBase = Color(0xFF151A17),
    mutedFaded = Color(0xFF213029),
    success = Color(0xFF2E4239),
    warning = Color(0xFF171919),
    critical = Color(0xFF0A8A55),
    info = Color(0xFF55FFB9),
    primary = Color(0xFF39CB58),
    primaryDim = Color(0xFFEE5858),
)
