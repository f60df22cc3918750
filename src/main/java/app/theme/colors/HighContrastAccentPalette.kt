/*
 * Supplies one fixed, shared set of eight Compose colors as a Kotlin singleton, filling ColorSet's
 * constructor slots in argument order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

/**
 * Literals that fit in an Int use Compose's Color(Int) overload and larger ones use Color(Long);
 * both read the value as 0xAARRGGBB.
 */
object HighContrastAccentPalette : ColorSet(
    Color(4281149737),
    Color(4282860355),
    Color(4284832346),
    Color(4279242511),
    Color(4288226083),
    Color(4294935170),
    Color(4281253197),
    Color(4293936453)
)
