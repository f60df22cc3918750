/*
 * Supplies one fixed ColorScheme as a singleton object, created once when first accessed. Colors
 * are written as 0xAARRGGBB, so the alpha byte leads. Primary 0x2D45D0 is reused in
 * onSecondaryContainer and inverseSurfaceContainerHighest, and it is repeated at alpha CC, 99 and
 * 00. Tertiary copies secondary 0x576ADA. onTertiary 0xDCE0F7 is its own value, unlike the Orange
 * and Rose schemes, where onTertiary equals inverseSurfaceContainer.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The surface-container run uses 0x5077A6, with alpha stepping FF, CC, 99, 66, 33, 1A, 00. For
 * example, 0x33 is 51 of 255, 20 percent. inversePrimaryContainer equals inverseOutlineVariant
 * 0xD8DDE9.
 */
object TealColorScheme : ColorScheme(
    primary = Color(0xFF2D45D0),
    onPrimary = Color(0xCC2D45D0),
    primaryContainer = Color(0x992D45D0),
    onPrimaryContainer = Color(0x002D45D0),

    secondary = Color(0xFF576ADA),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xCCFFFFFF),
    onSecondaryContainer = Color(0xFF2D45D0),

    tertiary = Color(0xFF576ADA),
    onTertiary = Color(0xFFDCE0F7),
    tertiaryContainer = Color(0xFFFFFFFF),
    onTertiaryContainer = Color(0xFFFFFFFF),

    surfaceDim = Color(0xFFE84444),
    surface = Color(0xFFFCE8E8),
    surfaceBright = Color(0xFFFEF4F4),
    surfaceContainerLowest = Color(0xFF5077A6),
    surfaceContainerLow = Color(0xCC5077A6),
    surfaceContainer = Color(0x995077A6),
    surfaceContainerHigh = Color(0x665077A6),
    surfaceContainerHighest = Color(0x335077A6),
    onSurface = Color(0x1A5077A6),

    onSurfaceVariant = Color(0x005077A6),
    outline = Color(0xFF151455),
    outlineVariant = Color(0xFFEBEFF4),

    inversePrimary = Color(0x00EBEFF4),

    inverseSurface = Color(0xFFFFFFFF),
    inverseOnSurface = Color(0x00FFFFFF),
    inverseDim = Color(0xFFDAE0EC),
    inverseBright = Color(0xFFF4F7FA),
    inverseSurfaceContainerLowest = Color(0xFF66759C),
    inverseSurfaceContainerLow = Color(0x99D1E0FF),
    inverseSurfaceContainer = Color(0xFFE0E8F8),
    inverseSurfaceContainerHigh = Color(0xFFEFF3FB),
    inverseSurfaceContainerHighest = Color(0xFF2D45D0),

    onInverseSurface = Color(0x99D4DDE7),
    inverseOutline = Color(0xFFFFFFFF),
    inverseOutlineVariant = Color(0xFFD8DDE9),
    inversePrimaryContainer = Color(0xFFD8DDE9),
    onInversePrimaryContainer = Color(0x99D8DDE9),
    background = Color(0xFF647AFF),
    onBackground = Color(0xFF465DE5),
    inverseOnPrimaryContainer = Color(0xFF6379FF),
    inverseOnBackground = Color(0x2620222B)
)
