/*
 * Fixes one full set of named colors for the ColorScheme constructor as a stateless singleton.
 * Values are 0xAARRGGBB literals: surfaceContainerHigh, onPrimary and onSurfaceVariant are opaque
 * white, and onError is white at CC (≈ 80%).
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Primary FF4E00 also fills onSecondaryFixed and onTertiaryContainer, and recurs at alpha CC, 99
 * and 00. onSurface 938D8A steps through CC, 99, 66, 33, 1A and 00. tertiary and onErrorContainer
 * share 533826. inversePrimary is onError500 171412 made transparent, and shadow is outlineVariant
 * 302924 made transparent. 574C42 fills outlined500, onSurface500 and onSurfaceFixed100 at 99.
 * onSurfaceFixed500, borderTop400 and borderTop50 equal those in DarkColorScheme2, and divider is
 * white at ≈ 15%.
 */
internal object HighContrastLightColorScheme : ColorScheme(
    primary = Color(0xFFFF4E00),
    surfaceContainerLow = Color(0xCCFF4E00),
    secondaryFixedDim = Color(0x99FF4E00),
    onSecondaryFixedVariant = Color(0x00FF4E00),
    onPrimaryFixedVariant = Color(0xFFA14922),
    surfaceContainerHigh = Color(0xFFFFFFFF),
    onError = Color(0xCCFFFFFF),
    onSecondaryFixed = Color(0xFFFF4E00),
    onTertiaryFixed = Color(0xFFBF430D),
    tertiary = Color(0xFF533826),
    onPrimary = Color(0xFFFFFFFF),
    onSurfaceVariant = Color(0xFFFFFFFF),
    tertiaryFixedDim = Color(0xFFF54B4B),
    inverseSurface = Color(0xFF512F2B),
    onPrimaryFixed = Color(0xFF412C28),
    onSurface = Color(0xFF938D8A),
    scrim = Color(0xCC938D8A),
    onTertiary = Color(0x99938D8A),
    surfaceContainerHighest = Color(0x66938D8A),
    secondaryContainer = Color(0x33938D8A),
    surfaceTint = Color(0x1A938D8A),
    onSecondaryContainer = Color(0x00938D8A),
    outline = Color(0xFFF8F1ED),
    onError500 = Color(0xFF171412),
    inversePrimary = Color(0x00171412),
    outlineVariant = Color(0xFF302924),
    shadow = Color(0x00302924),
    surfaceContainerLowest = Color(0xFF463B33),
    inverseOnSurface = Color(0xFF2C2521),
    onSecondary = Color(0xFF644937),
    secondary = Color(0x99564235),
    onErrorContainer = Color(0xFF533826),
    scrim500 = Color(0xFF3F3128),
    onTertiaryContainer = Color(0xFFFF4E00),
    onPrimaryFixed500 = Color(0x99574B42),
    inverseOnPrimary500 = Color(0xFF241B14),
    outlined500 = Color(0xFF574C42),
    onSurface500 = Color(0xFF574C42),
    onSurfaceFixed100 = Color(0x99574C42),
    onSurfaceFixed500 = Color(0xFFBD462C),
    borderTop400 = Color(0xFF63200A),
    borderTop50 = Color(0xFFE54A07),
    divider = Color(0x26FFFFFF),
)
