package app.theme.palette

import androidx.compose.ui.graphics.Color

/** A theme's set of eight colours, given in slot order. */
open class ColorSet(
    color1: Color,
    color2: Color,
    color3: Color,
    color4: Color,
    color5: Color,
    color6: Color,
    color7: Color,
    color8: Color,
)
