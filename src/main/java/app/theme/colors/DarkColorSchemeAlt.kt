/*
 * Supplies one fixed ColorScheme as a Kotlin object, so every reference shares a single instance
 * created on first access, and no code runs beyond the constructor arguments. Each Color takes a
 * 0xAARRGGBB literal, so the leading byte is alpha. Several slots reuse one RGB base at stepped
 * alpha. For example, 0x00BA98 appears at FF, CC, 99 and 00 across primary, onPrimary,
 * primaryContainer and onPrimaryContainer.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The 0x7E938E run steps alpha FF, CC, 99, 66, 33, 1A, 00 from surfaceContainerLowest to
 * onSurfaceVariant. As a worked value, 0xCC is 204 of 255, about 80 percent, and
 * inverseSurfaceContainerHighest repeats primary exactly.
 */
object DarkColorSchemeAlt : ColorScheme(
    primary = Color(0xFF00BA98),
    onPrimary = Color(0xCC00BA98),
    primaryContainer = Color(0x9900BA98),
    onPrimaryContainer = Color(0x0000BA98),

    secondary = Color(0xFF12D2AF),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xCCFFFFFF),
    onSecondaryContainer = Color(0xFF681BE5),

    tertiary = Color(0xFF8647ED),
    onTertiary = Color(0xFFE9DDFD),
    tertiaryContainer = Color(0xFFFFFFFF),
    onTertiaryContainer = Color(0xFFFFFFFF),

    surfaceDim = Color(0xFFE84444),
    surface = Color(0xFFFCE8E8),
    surfaceBright = Color(0xFFFEF4F4),
    surfaceContainerLowest = Color(0xFF7E938E),
    surfaceContainerLow = Color(0xCC7E938E),
    surfaceContainer = Color(0x997E938E),
    surfaceContainerHigh = Color(0x667E938E),
    surfaceContainerHighest = Color(0x337E938E),
    onSurface = Color(0x1A7E938E),

    onSurfaceVariant = Color(0x007E938E),
    outline = Color(0xFF12332B),
    outlineVariant = Color(0xFFE4EDEB),

    inversePrimary = Color(0x00E4EDEB),

    inverseSurface = Color(0xFFFFFFFF),
    inverseOnSurface = Color(0x00FFFFFF),
    inverseDim = Color(0xFFC9D7D4),
    inverseBright = Color(0xFFEFF6F5),
    inverseSurfaceContainerLowest = Color(0xFF346F66),
    inverseSurfaceContainerLow = Color(0x99D3FEF4),
    inverseSurfaceContainer = Color(0xFF40FDDA),
    inverseSurfaceContainerHigh = Color(0xFFAEFFF0),
    inverseSurfaceContainerHighest = Color(0xFF00BA98),

    onInverseSurface = Color(0x99B3CCC5),
    inverseOutline = Color(0xFFFFFFFF),
    inverseOutlineVariant = Color(0xFFD4DFDC),
    inversePrimaryContainer = Color(0xFFD4DFDC),
    onInversePrimaryContainer = Color(0x99D4DFDC),
    background = Color(0xFF10C599),
    onBackground = Color(0xFF0E8B6D),
    inverseOnPrimaryContainer = Color(0xFF1EDCAE),
    inverseOnBackground = Color(0x26003932)
)
