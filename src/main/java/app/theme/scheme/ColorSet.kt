package app.theme.scheme

import androidx.compose.ui.graphics.Color

/** A theme's set of eight colours. */
open class ColorSet(
    mutedBase: Color,
    mutedFaded: Color,
    success: Color,
    warning: Color,
    critical: Color,
    info: Color,
    primary: Color,
    primaryDim: Color,
)
