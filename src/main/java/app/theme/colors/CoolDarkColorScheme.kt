/*
 * Singleton ColorScheme whose 43 positional ARGB colors are fixed once at object initialization
 * and never change. Entries are grouped by shared RGB, so editing one hue means finding its alpha
 * variants too.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Arguments 16 to 22 step one RGB through alpha FF, CC, 99, 66, 33, 1A and 00. For example,
 * 4288517011 minus 0xFF000000 leaves 10326931, which is the last entry. Argument 34 repeats the
 * first.
 */
object CoolDarkColorScheme : ColorScheme(
        Color(4294862615L),
        Color(3439224599L),
        Color(2583586583L),
        Color(16672535),
        Color(4294935877L),
        Color(4294967295L),
        Color(3439329279L),
        Color(4283185025L),
        Color(4284107394L),
        Color(4280755502L),
        Color(4294967295L),
        Color(4294967295L),
        Color(4294265675L),
        Color(4285149232L),
        Color(4283315766L),
        Color(4288517011L),
        Color(3432878995L),
        Color(2577240979L),
        Color(1721602963),
        Color(865964947),
        Color(446534547),
        Color(10326931),
        Color(4294504941L),
        Color(4280756007L),
        Color(2565927),
        Color(4281545266L),
        Color(3355186),
        Color(4280427042L),
        Color(4281216301L),
        Color(4287645730L),
        Color(2572173625L),
        Color(4287446806L),
        Color(4284037417L),
        Color(4294862615L),
        Color(2568887065L),
        Color(4280096017L),
        Color(4282465595L),
        Color(4282465595L),
        Color(2571189563L),
        Color(4294930725L),
        Color(4292627456L),
        Color(4294485884L),
        Color(654304726),
)
