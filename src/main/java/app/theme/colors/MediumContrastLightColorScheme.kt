/*
 * Fixes one full set of named colors for the ColorScheme constructor as a stateless singleton.
 * Every value is a 0xAARRGGBB literal: surfaceContainerHigh, onPrimary and onSurfaceVariant are
 * opaque white, and onError is white at CC (≈ 80%).
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Primary 053C35 recurs at alpha CC, 99 and 00, and again as onTertiaryContainer and borderTop400,
 * while onSecondaryFixed takes B800E5. onSurface 738D8A steps through CC, 99, 66, 33, 1A and 00.
 * inversePrimary is onError500 EAF3F2 made transparent, and shadow is outlineVariant white made
 * transparent. C3D6CA fills outlined500, onSurface500 and onSurfaceFixed100 at 99. Divider
 * 0x26111211 is 111211 at ≈ 15% opacity.
 */
internal object MediumContrastLightColorScheme : ColorScheme(
    primary = Color(0xFF053C35),
    surfaceContainerLow = Color(0xCC053C35),
    secondaryFixedDim = Color(0x99053C35),
    onSecondaryFixedVariant = Color(0x00053C35),
    onPrimaryFixedVariant = Color(0xFF106056),
    surfaceContainerHigh = Color(0xFFFFFFFF),
    onError = Color(0xCCFFFFFF),
    onSecondaryFixed = Color(0xFFB800E5),
    onTertiaryFixed = Color(0xFFD16CEA),
    tertiary = Color(0xFFF6DCFD),
    onPrimary = Color(0xFFFFFFFF),
    onSurfaceVariant = Color(0xFFFFFFFF),
    tertiaryFixedDim = Color(0xFFE84444),
    inverseSurface = Color(0xFFFCE8E8),
    onPrimaryFixed = Color(0xFFFEF4F4),
    onSurface = Color(0xFF738D8A),
    scrim = Color(0xCC738D8A),
    onTertiary = Color(0x99738D8A),
    surfaceContainerHighest = Color(0x66738D8A),
    secondaryContainer = Color(0x33738D8A),
    surfaceTint = Color(0x1A738D8A),
    onSecondaryContainer = Color(0x00738D8A),
    outline = Color(0xFF06231F),
    onError500 = Color(0xFFEAF3F2),
    inversePrimary = Color(0x00EAF3F2),
    outlineVariant = Color(0xFFFFFFFF),
    shadow = Color(0x00FFFFFF),
    surfaceContainerLowest = Color(0xFFCEE1DF),
    inverseOnSurface = Color(0xFFF4FCFB),
    onSecondary = Color(0xFF1F4D47),
    secondary = Color(0x99D0EBD5),
    onErrorContainer = Color(0xFF4BD0BE),
    scrim500 = Color(0xFF80F6E6),
    onTertiaryContainer = Color(0xFF053C35),
    onPrimaryFixed500 = Color(0x99CCDBD0),
    inverseOnPrimary500 = Color(0xFFFFFFFF),
    outlined500 = Color(0xFFC3D6CA),
    onSurface500 = Color(0xFFC3D6CA),
    onSurfaceFixed100 = Color(0x99C3D6CA),
    onSurfaceFixed500 = Color(0xFF2A6D65),
    borderTop400 = Color(0xFF053C35),
    borderTop50 = Color(0xFF1DD9C1),
    divider = Color(0x26111211),
)
