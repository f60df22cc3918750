/*
 * Singleton ColorScheme fixed at 43 positional packed ARGB colors, with no logic of its own.
 * Repeated RGB values at stepped alphas form groups that must be edited together to keep one hue
 * consistent.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The first four differ only in alpha. 4278219750, 3422581734 and 2566943718 each leave 29670, the
 * fourth value, once the top byte is removed, giving alphas FF, CC, 99 and 00.
 */
object LightColorScheme : ColorScheme(
        Color(4278219750L),
        Color(3422581734L),
        Color(2566943718L),
        Color(29670),
        Color(4281569259L),
        Color(4294967295L),
        Color(3439329279L),
        Color(4278219750L),
        Color(4281569259L),
        Color(4292143355L),
        Color(4294967295L),
        Color(4294967295L),
        Color(4293411908L),
        Color(4294764776L),
        Color(4294898932L),
        Color(4285430417L),
        Color(3429792401L),
        Color(2574154385L),
        Color(1718516369),
        Color(862878353),
        Color(443447953),
        Color(7240337),
        Color(4281283649L),
        Color(4293652212L),
        Color(15462132),
        Color(4294967295L),
        Color(16777215),
        Color(4292600043L),
        Color(4294178298L),
        Color(2486190947L),
        Color(2579355391L),
        Color(4292143355L),
        Color(4293588221L),
        Color(4278219750L),
        Color(2580666598L),
        Color(4294967295L),
        Color(4292402921L),
        Color(4292402921L),
        Color(2581126889L),
        Color(4294426427L),
        Color(4293828633L),
        Color(4293375275L),
        Color(637537562)
)
