/*
 * Supplies one fixed ColorScheme as a singleton object, so every use sees the same constant
 * colors. Each Color is a 0xAARRGGBB literal. Primary 0xF2B705 also fills onSecondaryContainer and
 * inverseSurfaceContainerHighest, and it appears at alpha CC, 99 and 00 in onPrimary,
 * primaryContainer and onPrimaryContainer. Tertiary copies secondary 0xF5C537, and onTertiary
 * matches inverseSurfaceContainer 0xFDF3D4.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The RGB 0xD2D6DB is shared by five inverse slots: three at full alpha and two at 0x99. Changing
 * one shade means editing each of these literals. The neutral 0x7A7A7A steps alpha down to 00 at
 * onSurfaceVariant.
 */
object RoseColorScheme : ColorScheme(
    primary = Color(0xFFF2B705),
    onPrimary = Color(0xCCF2B705),
    primaryContainer = Color(0x99F2B705),
    onPrimaryContainer = Color(0x00F2B705),

    secondary = Color(0xFFF5C537),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xCCFFFFFF),
    onSecondaryContainer = Color(0xFFF2B705),

    tertiary = Color(0xFFF5C537),
    onTertiary = Color(0xFFFDF3D4),
    tertiaryContainer = Color(0xFFFFFFFF),
    onTertiaryContainer = Color(0xFFFFFFFF),

    surfaceDim = Color(0xFFE84444),
    surface = Color(0xFFFCE8E8),
    surfaceBright = Color(0xFFFEF4F4),
    surfaceContainerLowest = Color(0xFF7A7A7A),
    surfaceContainerLow = Color(0xCC7A7A7A),
    surfaceContainer = Color(0x997A7A7A),
    surfaceContainerHigh = Color(0x667A7A7A),
    surfaceContainerHighest = Color(0x337A7A7A),
    onSurface = Color(0x1A7A7A7A),

    onSurfaceVariant = Color(0x007A7A7A),
    outline = Color(0xFF221D1D),
    outlineVariant = Color(0xFFEBEDEF),

    inversePrimary = Color(0x00EBEDEF),

    inverseSurface = Color(0xFFFFFFFF),
    inverseOnSurface = Color(0x00FFFFFF),
    inverseDim = Color(0xFFDDE0E4),
    inverseBright = Color(0xFFF9F9F9),
    inverseSurfaceContainerLowest = Color(0xFF1D1D1D),
    inverseSurfaceContainerLow = Color(0x99D2D6DB),
    inverseSurfaceContainer = Color(0xFFFDF3D4),
    inverseSurfaceContainerHigh = Color(0xFFFEF9E9),
    inverseSurfaceContainerHighest = Color(0xFFF2B705),

    onInverseSurface = Color(0x99D2D6DB),
    inverseOutline = Color(0xFFFFFFFF),
    inverseOutlineVariant = Color(0xFFD2D6DB),
    inversePrimaryContainer = Color(0xFFD2D6DB),
    onInversePrimaryContainer = Color(0x99D2D6DB),
    background = Color(0xFFFECA6B),
    onBackground = Color(0xFFD18B07),
    inverseOnPrimaryContainer = Color(0xFFF0BF65),
    inverseOnBackground = Color(0x2650390F)
)
