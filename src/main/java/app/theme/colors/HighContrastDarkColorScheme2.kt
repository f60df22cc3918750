/*
 * Supplies one fixed ColorScheme singleton made of forty-three Compose colors, passed by position.
 * Because the position decides which ColorScheme slot a value fills, its slot order must be kept.
 * Removing or inserting one line shifts every later color into another role.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The first argument appears twice more further down, and the fifth appears again as the ninth.
 * Every copy is its own literal, so keeping them matched means editing all copies together.
 */
object HighContrastDarkColorScheme2 : ColorScheme(
    Color(4294923091),
    Color(3439285075),
    Color(2583647059),
    Color(16733011),
    Color(4287904571),
    Color(4294967295),
    Color(3439329279),
    Color(4294923091),
    Color(4287904571),
    Color(4283513916),
    Color(4294967295),
    Color(4294967295),
    Color(4294265675),
    Color(4284235583),
    Color(4283186493),
    Color(4288256409),
    Color(3432618393),
    Color(2576980377),
    Color(1721342361),
    Color(865704345),
    Color(446273945),
    Color(10066329),
    Color(4293980400),
    Color(4280756007),
    Color(2565927),
    Color(4282203453),
    Color(4013373),
    Color(4283585106),
    Color(4281742902),
    Color(4284572001),
    Color(2570072112),
    Color(4282861383),
    Color(4282663490),
    Color(4294923091),
    Color(2568887324),
    Color(4280032030),
    Color(4283256141),
    Color(4283256141),
    Color(2571980109),
    Color(4290922825),
    Color(4288756282),
    Color(4291385689),
    Color(651619327)
)
