/*
 * Supplies one fixed ColorScheme as a singleton object, so all callers read the same values and
 * nothing is computed at runtime. Colors are 0xAARRGGBB literals. Primary 0xFFA30F also fills
 * onSecondaryContainer and inverseSurfaceContainerHighest, and it is repeated at alpha CC, 99 and
 * 00 in the next three slots. Tertiary duplicates secondary 0xFFBF57, and onTertiary equals
 * inverseSurfaceContainer.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The gray 0x636569 is spread over seven surface slots, with alpha falling FF, CC, 99, 66, 33, 1A,
 * 00. The surfaceDim, surface and surfaceBright trio matches the Dark, Light, Rose and Teal
 * schemes here.
 */
object OrangeColorScheme : ColorScheme(
    primary = Color(0xFFFFA30F),
    onPrimary = Color(0xCCFFA30F),
    primaryContainer = Color(0x99FFA30F),
    onPrimaryContainer = Color(0x00FFA30F),

    secondary = Color(0xFFFFBF57),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xCCFFFFFF),
    onSecondaryContainer = Color(0xFFFFA30F),

    tertiary = Color(0xFFFFBF57),
    onTertiary = Color(0xFFFFF0D6),
    tertiaryContainer = Color(0xFFFFFFFF),
    onTertiaryContainer = Color(0xFFFFFFFF),

    surfaceDim = Color(0xFFE84444),
    surface = Color(0xFFFCE8E8),
    surfaceBright = Color(0xFFFEF4F4),
    surfaceContainerLowest = Color(0xFF636569),
    surfaceContainerLow = Color(0xCC636569),
    surfaceContainer = Color(0x99636569),
    surfaceContainerHigh = Color(0x66636569),
    surfaceContainerHighest = Color(0x33636569),
    onSurface = Color(0x1A636569),

    onSurfaceVariant = Color(0x00636569),
    outline = Color(0xFF333333),
    outlineVariant = Color(0xFFEAEDF1),

    inversePrimary = Color(0x00EAEDF1),

    inverseSurface = Color(0xFFFFFFFF),
    inverseOnSurface = Color(0x00FFFFFF),
    inverseDim = Color(0xFFD7DDE4),
    inverseBright = Color(0xFFF5F5F5),
    inverseSurfaceContainerLowest = Color(0xFF323D4D),
    inverseSurfaceContainerLow = Color(0x99D3DFEE),
    inverseSurfaceContainer = Color(0xFFFFF0D6),
    inverseSurfaceContainerHigh = Color(0xFFFFF8EB),
    inverseSurfaceContainerHighest = Color(0xFFFFA30F),

    onInverseSurface = Color(0x99CED5DE),
    inverseOutline = Color(0xFFFFFFFF),
    inverseOutlineVariant = Color(0xFFD2DBE5),
    inversePrimaryContainer = Color(0xFFD2DBE5),
    onInversePrimaryContainer = Color(0x99D2DBE5),
    background = Color(0xFF475467),
    onBackground = Color(0xFF1C222C),
    inverseOnPrimaryContainer = Color(0xFF546E94),
    inverseOnBackground = Color(0x26FFFFFF)
)
