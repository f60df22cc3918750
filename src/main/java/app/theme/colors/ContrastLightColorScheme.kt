/*
 * Singleton ColorScheme holding 43 packed ARGB colors, passed by position, so each value's role
 * comes from argument order alone. Several groups reuse one RGB at different alphas, so a hue
 * change must touch every member of its group.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Arguments 24 and 25 pair one RGB, opaque and transparent: 4293652468 minus 0xFF000000 leaves
 * 15462388. Arguments 37 and 38 are identical, and 39 repeats their RGB at alpha 99.
 */
object ContrastLightColorScheme : ColorScheme(
        Color(4278233678L),
        Color(3422595662L),
        Color(2566957646L),
        Color(43598),
        Color(4281580401L),
        Color(4294967295L),
        Color(3439329279L),
        Color(4278233678L),
        Color(4281580401L),
        Color(4292145633L),
        Color(4294967295L),
        Color(4294967295L),
        Color(4293411908L),
        Color(4294764776L),
        Color(4294898932L),
        Color(4285499267L),
        Color(3429861251L),
        Color(2574223235L),
        Color(1718585219),
        Color(862947203),
        Color(443516803),
        Color(7309187),
        Color(4280960320L),
        Color(4293652468L),
        Color(15462388),
        Color(4294967295L),
        Color(16777215),
        Color(4292403683L),
        Color(4294506744L),
        Color(4283724654L),
        Color(2582572782L),
        Color(4292473572L),
        Color(4293720305L),
        Color(4278233678L),
        Color(2580667110L),
        Color(4294967295L),
        Color(4291945957L),
        Color(4291945957L),
        Color(2580669925L),
        Color(4279746938L),
        Color(4279932771L),
        Color(4280010110L),
        Color(640366899),
)
