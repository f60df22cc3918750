/*
 * Supplies one fixed ColorScheme singleton of forty-three Compose colors, passed by position to
 * the ColorScheme constructor. Only the argument order ties a color to its slot. Inserting,
 * removing or swapping lines moves colors into different roles without any compile error.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The first argument appears twice more further down, and the fifth appears again as the ninth.
 * Each is a separate literal, so colors meant to match must be changed in every place.
 */
object LightColorScheme3 : ColorScheme(
    Color(4294292480),
    Color(3438654464),
    Color(2583016448),
    Color(16102400),
    Color(4290547732),
    Color(4294967295),
    Color(3439329279),
    Color(4294292480),
    Color(4290547732),
    Color(4283977783),
    Color(4294967295),
    Color(4294967295),
    Color(4294265675),
    Color(4283645251),
    Color(4282727490),
    Color(4287666336),
    Color(3432028320),
    Color(2576390304),
    Color(1720752288),
    Color(865114272),
    Color(445683872),
    Color(9476256),
    Color(4294111987),
    Color(4280756784),
    Color(2566704),
    Color(4281809730),
    Color(3619650),
    Color(4282796883),
    Color(4281546558),
    Color(4279901476),
    Color(2572771177),
    Color(4283912247),
    Color(4282860860),
    Color(4294292480),
    Color(2568888357),
    Color(4279966233),
    Color(4283455074),
    Color(4283455074),
    Color(2572179042),
    Color(4294290432),
    Color(4292903680),
    Color(4294950656),
    Color(646934032)
)
