/*
 * Fixes one full set of named colors for the ColorScheme constructor as a stateless singleton.
 * Every value is a 0xAARRGGBB literal, so surfaceContainerHigh, onPrimary and onSurfaceVariant are
 * opaque white, and onError is white at CC (204/255 ≈ 80%).
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Primary 8C8C8C recurs at alpha CC, 99 and 00 and again as onTertiaryContainer, while
 * onSecondaryFixed takes FFD51E instead. onSurface 979797 steps through CC, 99, 66, 33, 1A and 00.
 * inversePrimary is onError500 222222 made fully transparent, and shadow is outlineVariant 333333
 * made transparent. 4D4D4D fills outlined500 and onSurface500, and onSurfaceFixed100 at 99.
 * Divider 0x26FFFFFF is white at ≈ 15% opacity.
 */
internal object DimContrastColorScheme : ColorScheme(
    primary = Color(0xFF8C8C8C),
    surfaceContainerLow = Color(0xCC8C8C8C),
    secondaryFixedDim = Color(0x998C8C8C),
    onSecondaryFixedVariant = Color(0x008C8C8C),
    onPrimaryFixedVariant = Color(0xFF646464),
    surfaceContainerHigh = Color(0xFFFFFFFF),
    onError = Color(0xCCFFFFFF),
    onSecondaryFixed = Color(0xFFFFD51E),
    onTertiaryFixed = Color(0xFFCCAA18),
    tertiary = Color(0xFF8D8355),
    onPrimary = Color(0xFFFFFFFF),
    onSurfaceVariant = Color(0xFFFFFFFF),
    tertiaryFixedDim = Color(0xFFF54B4B),
    inverseSurface = Color(0xFF6A3C3C),
    onPrimaryFixed = Color(0xFF553F3F),
    onSurface = Color(0xFF979797),
    scrim = Color(0xCC979797),
    onTertiary = Color(0x99979797),
    surfaceContainerHighest = Color(0x66979797),
    secondaryContainer = Color(0x33979797),
    surfaceTint = Color(0x1A979797),
    onSecondaryContainer = Color(0x00979797),
    outline = Color(0xFFF8F5ED),
    onError500 = Color(0xFF222222),
    inversePrimary = Color(0x00222222),
    outlineVariant = Color(0xFF333333),
    shadow = Color(0x00333333),
    surfaceContainerLowest = Color(0xFF3F3F3F),
    inverseOnSurface = Color(0xFF2A2A2A),
    onSecondary = Color(0xFF555555),
    secondary = Color(0x99595959),
    onErrorContainer = Color(0xFF525252),
    scrim500 = Color(0xFF444444),
    onTertiaryContainer = Color(0xFF8C8C8C),
    onPrimaryFixed500 = Color(0x99525252),
    inverseOnPrimary500 = Color(0xFF131312),
    outlined500 = Color(0xFF4D4D4D),
    onSurface500 = Color(0xFF4D4D4D),
    onSurfaceFixed100 = Color(0x994D4D4D),
    onSurfaceFixed500 = Color(0xFFCE3C41),
    borderTop400 = Color(0xFFEA4348),
    borderTop50 = Color(0xFFFFA9AC),
    divider = Color(0x26FFFFFF),
)
