/*
 * Singleton ColorScheme of 43 packed ARGB colors read purely by position. Like the other schemes
 * here, it repeats RGB values at lower alphas, so a hue lives in several arguments at once.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The first four keep one RGB while alpha falls FF, CC, 99, 00: 4293303345 minus 0xFF000000 leaves
 * 15113265, which is the fourth value. Arguments 6 and 11 are both opaque white, 4294967295.
 */
object WarmDarkColorScheme : ColorScheme(
        Color(4293303345L),
        Color(3437665329L),
        Color(2582027313L),
        Color(15113265),
        Color(4294885221L),
        Color(4294967295L),
        Color(3439329279L),
        Color(4289790976L),
        Color(4291706683L),
        Color(4294564570L),
        Color(4294967295L),
        Color(4294967295L),
        Color(4293411908L),
        Color(4294764776L),
        Color(4294898932L),
        Color(4287663754L),
        Color(3432025738L),
        Color(2576387722L),
        Color(1720749706),
        Color(865111690),
        Color(445681290),
        Color(9473674),
        Color(4282331162L),
        Color(4293914607L),
        Color(15724527),
        Color(4294967295L),
        Color(16777215),
        Color(4293582282L),
        Color(4294638071L),
        Color(4287851054L),
        Color(2581908398L),
        Color(4294959800L),
        Color(4294962900L),
        Color(4293303345L),
        Color(2581517251L),
        Color(4294967295L),
        Color(4293518296L),
        Color(4293518296L),
        Color(2582242264L),
        Color(4292379918L),
        Color(4294942484L),
        Color(4294291016L),
        Color(651071540),
)
