/*
 * Defines a light, medium-contrast color scheme as one shared object. It is created on first
 * access from constant Compose colors passed to the ColorScheme constructor, and it holds no logic
 * or mutable state.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Each literal is a packed ARGB number, and values beyond Int range use Compose's Long overload.
 * The 43 positional arguments depend entirely on ColorScheme's parameter order, so keep this list
 * in step with that signature.
 */
object LightMediumContrastPalette: ColorScheme(
        Color(4287375143),
        Color(3431737127),
        Color(2576099111),
        Color(9185063),
        Color(4283436044),
        Color(4294967295),
        Color(3439329279),
        Color(4291231744),
        Color(4287171339),
        Color(4283114532),
        Color(4294967295),
        Color(4294967295),
        Color(4292753464),
        Color(4285598218),
        Color(4283112476),
        Color(4290162093),
        Color(3434524077),
        Color(2578886061),
        Color(1723248045),
        Color(867610029),
        Color(448179629),
        Color(11972013),
        Color(4294045679),
        Color(4280230180),
        Color(2040100),
        Color(4281084972),
        Color(2894892),
        Color(4279966491),
        Color(4280624421),
        Color(4283122499),
        Color(2570597685),
        Color(4283301888),
        Color(4281602835),
        Color(4287375143),
        Color(2570861628),
        Color(4279899670),
        Color(4282532418),
        Color(4282532418),
        Color(2571256386),
        Color(4288613902),
        Color(4291496715),
        Color(4293149250),
        Color(650023313),
)
