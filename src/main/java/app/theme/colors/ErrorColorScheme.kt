/*
 * Declares a module-internal singleton ColorScheme whose colors are ARGB hex values passed by
 * position, so inserting or reordering an entry shifts every later slot. Blank lines split the
 * list into groups of four, three, three, five and seven, then a longer run. In the first group
 * one RGB value steps through alpha 0xFF, 0xCC (204 of 255, about 80%) and 0x99 (about 60%) down
 * to transparent 0x00.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import palette.ColorScheme

/**
 * The seven-entry group fades gray 0x798379 through alphas 0xFF, 0xCC, 0x99, 0x66, 0x33 and 0x1A
 * (about 10%) to 0x00. The lead color 0xFF3E841C appears again in the final run.
 */
internal object ErrorColorScheme: ColorScheme(
    Color(0xFF3E841C),
    Color(0xCC3E841C),
    Color(0x993E841C),
    Color(0x003E841C),

    Color(0xFF23580A),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),

    Color(0xFF4CA421),
    Color(0xFF306018),
    Color(0xFF1F3216),

    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF5A4044),
    Color(0xFF4B3038),

    Color(0xFF798379),
    Color(0xCC798379),
    Color(0x99798379),
    Color(0x66798379),
    Color(0x33798379),
    Color(0x1A798379),
    Color(0x00798379),

    Color(0xFFEDF8ED),
    Color(0xFF262825),
    Color(0x00262825),
    Color(0xFF333532),
    Color(0x00333532),
    Color(0xFF1E201D),
    Color(0xFF2D302C),
    Color(0xFF3D5C2D),
    Color(0x99414B41),
    Color(0xFF2B481D),
    Color(0xFF285C0F),
    Color(0xFF3E841C),
    Color(0x99131613),
    Color(0xFF2C5817),
    Color(0xFF3F413F),
    Color(0xFF3F413F),
    Color(0x993F413F),
    Color(0xFF286809),
    Color(0xFF31800B),
    Color(0xFF5CDF1D),
    Color(0x26D6FFD8)
)
