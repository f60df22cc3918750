/*
 * Supplies one fixed, shared set of eight Compose colors as a Kotlin singleton, passed to
 * ColorSet's constructor in slot order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

/**
 * The last color here is the same literal as the last one in HighContrastAccentPalette; the two
 * are independent copies.
 */
object MediumContrastAccentPalette : ColorSet(
    Color(4280229920),
    Color(4281282609),
    Color(4282137918),
    Color(4279769114),
    Color(4284186890),
    Color(4286961204),
    Color(4281385039),
    Color(4293936453)
)
