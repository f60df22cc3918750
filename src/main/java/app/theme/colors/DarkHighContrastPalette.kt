/*
 * Defines a dark, high-contrast color scheme as one shared Kotlin object that is built on first
 * access. It passes fixed Compose colors straight to the ColorScheme constructor. Nothing here
 * computes or changes a color: callers only read the finished scheme.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * All 43 arguments are positional, so each color's role comes only from the order of ColorScheme's
 * parameters. Adding, dropping or swapping one shifts every later color into the wrong slot. The
 * thirty-seventh and thirty-eighth literals are equal, so editing one leaves the other unchanged.
 */
object DarkHighContrastPalette: ColorScheme(
        Color(4292880937),
        Color(3437242921),
        Color(2581604905),
        Color(14690857),
        Color(4289407787),
        Color(4294967295),
        Color(3439329279),
        Color(4293240064),
        Color(4289626382),
        Color(4284239414),
        Color(4294967295),
        Color(4294967295),
        Color(4294194228),
        Color(4283772720),
        Color(4282986288),
        Color(4288125339),
        Color(3432487323),
        Color(2576849307),
        Color(1721211291),
        Color(865573275),
        Color(446142875),
        Color(9935259),
        Color(4293980400),
        Color(4279966749),
        Color(1776669),
        Color(4281151023),
        Color(2960943),
        Color(4282795849),
        Color(4280756265),
        Color(4285033068),
        Color(2573493864),
        Color(4282466884),
        Color(4282072126),
        Color(4292880937),
        Color(2571849038),
        Color(4279308561),
        Color(4283914587),
        Color(4283914587),
        Color(2572638555),
        Color(4291331073),
        Color(4289882112),
        Color(4292582656),
        Color(637534208),
)
