/*
 * Fixes one full set of named colors for the ColorScheme constructor as a stateless singleton.
 * Values are 0xAARRGGBB literals, so surfaceContainerHigh, onPrimary and onSurfaceVariant are
 * opaque white, and onError is white at CC (≈ 80%).
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Primary 3C67CF recurs at alpha CC, 99 and 00 and as onTertiaryContainer, while onSecondaryFixed
 * takes 0D723E. onSurface 8097A8 steps through CC, 99, 66, 33, 1A and 00. inversePrimary is
 * onError500 1B232D made fully transparent. Unlike the other schemes here, shadow 00283341 does
 * not reuse outlineVariant 24303F; at alpha 00 its color bytes do not show. 384352 fills
 * outlined500, onSurface500 and onSurfaceFixed100 at 99. Divider 0x26F0F6FB is F0F6FB at ≈ 15%.
 */
internal object MediumContrastDarkColorScheme : ColorScheme(
    primary = Color(0xFF3C67CF),
    surfaceContainerLow = Color(0xCC3C67CF),
    secondaryFixedDim = Color(0x993C67CF),
    onSecondaryFixedVariant = Color(0x003C67CF),
    onPrimaryFixedVariant = Color(0xFF608BF4),
    surfaceContainerHigh = Color(0xFFFFFFFF),
    onError = Color(0xCCFFFFFF),
    onSecondaryFixed = Color(0xFF0D723E),
    onTertiaryFixed = Color(0xFF13A359),
    tertiary = Color(0xFF1E3E2D),
    onPrimary = Color(0xFFFFFFFF),
    onSurfaceVariant = Color(0xFFFFFFFF),
    tertiaryFixedDim = Color(0xFFF54B4B),
    inverseSurface = Color(0xFF623E3E),
    onPrimaryFixed = Color(0xFF432D2D),
    onSurface = Color(0xFF8097A8),
    scrim = Color(0xCC8097A8),
    onTertiary = Color(0x998097A8),
    surfaceContainerHighest = Color(0x668097A8),
    secondaryContainer = Color(0x338097A8),
    surfaceTint = Color(0x1A8097A8),
    onSecondaryContainer = Color(0x008097A8),
    outline = Color(0xFFDCE6F2),
    onError500 = Color(0xFF1B232D),
    inversePrimary = Color(0x001B232D),
    outlineVariant = Color(0xFF24303F),
    shadow = Color(0x00283341),
    surfaceContainerLowest = Color(0xFF161D25),
    inverseOnSurface = Color(0xFF1E2835),
    onSecondary = Color(0xFF455E9B),
    secondary = Color(0x99295175),
    onErrorContainer = Color(0xFF203A7A),
    scrim500 = Color(0xFF1D2844),
    onTertiaryContainer = Color(0xFF3C67CF),
    onPrimaryFixed500 = Color(0x9909131F),
    inverseOnPrimary500 = Color(0xFF273C57),
    outlined500 = Color(0xFF384352),
    onSurface500 = Color(0xFF384352),
    onSurfaceFixed100 = Color(0x99384352),
    onSurfaceFixed500 = Color(0xFFFF656C),
    borderTop400 = Color(0xFFF10B16),
    borderTop50 = Color(0xFFFFC0C3),
    divider = Color(0x26F0F6FB),
)
