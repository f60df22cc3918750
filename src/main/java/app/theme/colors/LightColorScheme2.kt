/*
 * Fixes one full set of named colors for the ColorScheme constructor as a stateless singleton.
 * Each literal is read as 0xAARRGGBB, so surfaceContainerHigh, onPrimary and onSurfaceVariant are
 * opaque white, and onError is white at CC (≈ 80%).
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Primary F59B13 also fills onSecondaryFixed and onTertiaryContainer, and recurs at alpha CC, 99
 * and 00. onSurface 7D7A76 steps through CC, 99, 66, 33, 1A and 00. F7AF42 serves
 * onPrimaryFixedVariant and onTertiaryFixed, and FEEED7 serves tertiary and onErrorContainer.
 * inversePrimary is onError500 EDEDED made transparent, and shadow is outlineVariant white made
 * transparent. D6CCC3 fills outlined500, onSurface500 and onSurfaceFixed100 at 99. Divider
 * 0x26391B00 is 391B00 at ≈ 15%.
 */
internal object LightColorScheme2 : ColorScheme(
    primary = Color(0xFFF59B13),
    surfaceContainerLow = Color(0xCCF59B13),
    secondaryFixedDim = Color(0x99F59B13),
    onSecondaryFixedVariant = Color(0x00F59B13),
    onPrimaryFixedVariant = Color(0xFFF7AF42),
    surfaceContainerHigh = Color(0xFFFFFFFF),
    onError = Color(0xCCFFFFFF),
    onSecondaryFixed = Color(0xFFF59B13),
    onTertiaryFixed = Color(0xFFF7AF42),
    tertiary = Color(0xFFFEEED7),
    onPrimary = Color(0xFFFFFFFF),
    onSurfaceVariant = Color(0xFFFFFFFF),
    tertiaryFixedDim = Color(0xFFE84444),
    inverseSurface = Color(0xFFFCE8E8),
    onPrimaryFixed = Color(0xFFFDF3F3),
    onSurface = Color(0xFF7D7A76),
    scrim = Color(0xCC7D7A76),
    onTertiary = Color(0x997D7A76),
    surfaceContainerHighest = Color(0x667D7A76),
    secondaryContainer = Color(0x337D7A76),
    surfaceTint = Color(0x1A7D7A76),
    onSecondaryContainer = Color(0x007D7A76),
    outline = Color(0xFF2F2B28),
    onError500 = Color(0xFFEDEDED),
    inversePrimary = Color(0x00EDEDED),
    outlineVariant = Color(0xFFFFFFFF),
    shadow = Color(0x00FFFFFF),
    surfaceContainerLowest = Color(0xFFE0DBD4),
    inverseOnSurface = Color(0xFFFAF7F6),
    onSecondary = Color(0xFF6C5E4E),
    secondary = Color(0x99EED3B2),
    onErrorContainer = Color(0xFFFEEED7),
    scrim500 = Color(0xFFFFF7EB),
    onTertiaryContainer = Color(0xFFF59B13),
    onPrimaryFixed500 = Color(0x99C7BEB0),
    inverseOnPrimary500 = Color(0xFFFFFFFF),
    outlined500 = Color(0xFFD6CCC3),
    onSurface500 = Color(0xFFD6CCC3),
    onSurfaceFixed100 = Color(0x99D6CCC3),
    onSurfaceFixed500 = Color(0xFFFFB84D),
    borderTop400 = Color(0xFFFF9900),
    borderTop50 = Color(0xFFFFC452),
    divider = Color(0x26391B00),
)
