/*
 * Fixes one full set of named colors for the ColorScheme constructor as a stateless singleton.
 * Each literal is read by Compose as 0xAARRGGBB, so the top byte is opacity: FF is opaque and 00
 * is fully transparent.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Primary FF4E00 also fills onSecondaryFixed and onTertiaryContainer, and recurs at alpha CC, 99
 * and 00. onSurface 84635C steps through CC, 99, 66, 33, 1A and 00. FF7133 serves both
 * onPrimaryFixedVariant and onTertiaryFixed. inversePrimary is onError500 EDEDED made fully
 * transparent, and shadow is outlineVariant white made transparent. DED5D3 fills outlined500 and
 * onSurface500, and onSurfaceFixed100 at 99 (≈ 60%). Divider 0x26804F4C is 804F4C at 38/255 ≈ 15%
 * opacity.
 */
internal object DarkColorScheme2 : ColorScheme(
    primary = Color(0xFFFF4E00),
    surfaceContainerLow = Color(0xCCFF4E00),
    secondaryFixedDim = Color(0x99FF4E00),
    onSecondaryFixedVariant = Color(0x00FF4E00),
    onPrimaryFixedVariant = Color(0xFFFF7133),
    surfaceContainerHigh = Color(0xFFFFFFFF),
    onError = Color(0xCCFFFFFF),
    onSecondaryFixed = Color(0xFFFF4E00),
    onTertiaryFixed = Color(0xFFFF7133),
    tertiary = Color(0xFFFFE1D4),
    onPrimary = Color(0xFFFFFFFF),
    onSurfaceVariant = Color(0xFFFFFFFF),
    tertiaryFixedDim = Color(0xFFE84444),
    inverseSurface = Color(0xFFFCE8E8),
    onPrimaryFixed = Color(0xFFFEF4F4),
    onSurface = Color(0xFF84635C),
    scrim = Color(0xCC84635C),
    onTertiary = Color(0x9984635C),
    surfaceContainerHighest = Color(0x6684635C),
    secondaryContainer = Color(0x3384635C),
    surfaceTint = Color(0x1A84635C),
    onSecondaryContainer = Color(0x0084635C),
    outline = Color(0xFF2F1F1C),
    onError500 = Color(0xFFEDEDED),
    inversePrimary = Color(0x00EDEDED),
    outlineVariant = Color(0xFFFFFFFF),
    shadow = Color(0x00FFFFFF),
    surfaceContainerLowest = Color(0xFFDFDEDD),
    inverseOnSurface = Color(0xFFFDF9F8),
    onSecondary = Color(0xFF5F2302),
    secondary = Color(0x99E1D4D0),
    onErrorContainer = Color(0xFFEEE8E7),
    scrim500 = Color(0xFFF7F3F3),
    onTertiaryContainer = Color(0xFFFF4E00),
    onPrimaryFixed500 = Color(0x99DBD6D6),
    inverseOnPrimary500 = Color(0xFFFFFFFF),
    outlined500 = Color(0xFFDED5D3),
    onSurface500 = Color(0xFFDED5D3),
    onSurfaceFixed100 = Color(0x99DED5D3),
    onSurfaceFixed500 = Color(0xFFBD462C),
    borderTop400 = Color(0xFF63200A),
    borderTop50 = Color(0xFFE54A07),
    divider = Color(0x26804F4C),
)
