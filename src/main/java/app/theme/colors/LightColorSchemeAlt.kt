/*
 * Supplies one fixed ColorScheme as a singleton object, built once when first used and shared by
 * every reference. Each Color argument is a 0xAARRGGBB literal, so the first byte is alpha and the
 * other three are red, green and blue. Primary 0x080A26 is repeated with alpha CC, 99 and 00 in
 * onPrimary, primaryContainer and onPrimaryContainer, and inverseSurfaceContainerHighest reuses it
 * at full alpha.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * inversePrimary keeps outlineVariant's RGB 0xEDEDF4 at alpha 00, so it draws fully transparent.
 * inversePrimaryContainer equals inverseOutlineVariant, and onInversePrimaryContainer is that
 * value at 0x99, which is 153 of 255, about 60 percent.
 */
object LightColorSchemeAlt : ColorScheme(
    primary = Color(0xFF080A26),
    onPrimary = Color(0xCC080A26),
    primaryContainer = Color(0x99080A26),
    onPrimaryContainer = Color(0x00080A26),

    secondary = Color(0xFF252960),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xCCFFFFFF),
    onSecondaryContainer = Color(0xFF8A42FC),

    tertiary = Color(0xFFB07EFF),
    onTertiary = Color(0xFFE2D9F0),
    tertiaryContainer = Color(0xFFFFFFFF),
    onTertiaryContainer = Color(0xFFFFFFFF),

    surfaceDim = Color(0xFFE84444),
    surface = Color(0xFFFCE8E8),
    surfaceBright = Color(0xFFFEF4F4),
    surfaceContainerLowest = Color(0xFF6D6F84),
    surfaceContainerLow = Color(0xCC6D6F84),
    surfaceContainer = Color(0x996D6F84),
    surfaceContainerHigh = Color(0x666D6F84),
    surfaceContainerHighest = Color(0x336D6F84),
    onSurface = Color(0x1A6D6F84),

    onSurfaceVariant = Color(0x006D6F84),
    outline = Color(0xFF00065A),
    outlineVariant = Color(0xFFEDEDF4),

    inversePrimary = Color(0x00EDEDF4),

    inverseSurface = Color(0xFFFFFFFF),
    inverseOnSurface = Color(0x00FFFFFF),
    inverseDim = Color(0xFFDCDAE4),
    inverseBright = Color(0xFFF7F7FB),
    inverseSurfaceContainerLowest = Color(0xFF111C4F),
    inverseSurfaceContainerLow = Color(0x99D1CFE9),
    inverseSurfaceContainer = Color(0xFF8D92E2),
    inverseSurfaceContainerHigh = Color(0xFFCBCEF6),
    inverseSurfaceContainerHighest = Color(0xFF080A26),

    onInverseSurface = Color(0x99C3C2D7),
    inverseOutline = Color(0xFFFFFFFF),
    inverseOutlineVariant = Color(0xFFCFCFE8),
    inversePrimaryContainer = Color(0xFFCFCFE8),
    onInversePrimaryContainer = Color(0x99CFCFE8),
    background = Color(0xFF626AE1),
    onBackground = Color(0xFF363D9F),
    inverseOnPrimaryContainer = Color(0xFFB78AFF),
    inverseOnBackground = Color(0x268095E7)
)
