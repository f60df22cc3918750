package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Primary D73237 also fills onSecondaryFixed and onTertiaryContainer, and recurs at alpha CC, 99
 * and 00. onSurface AF9797 steps through CC, 99, 66, 33, 1A and 00. Divider 0x26000000 is black at
 * ≈ 15% opacity. onError500 and inverseOnPrimary500 are the same 1F1616, and inversePrimary is
 * that color made fully transparent.
 */
internal object HighContrastDarkColorScheme : ColorScheme(
    primary = Color(0xFFD73237),
    surfaceContainerLow = Color(0xCCD73237),
    secondaryFixedDim = Color(0x99D73237),
    onSecondaryFixedVariant = Color(0x00D73237),
    onPrimaryFixedVariant = Color(0xFFA73135),
    surfaceContainerHigh = Color(0xFFFFFFFF),
    onError = Color(0xCCFFFFFF),
    onSecondaryFixed = Color(0xFFD73237),
    onTertiaryFixed = Color(0xFFA73135),
    tertiary = Color(0xFF533031),
    onPrimary = Color(0xFFFFFFFF),
    onSurfaceVariant = Color(0xFFFFFFFF),
    tertiaryFixedDim = Color(0xFFF54B4B),
    inverseSurface = Color(0xFF553737),
    onPrimaryFixed = Color(0xFF473434),
    onSurface = Color(0xFFAF9797),
    scrim = Color(0xCCAF9797),
    onTertiary = Color(0x99AF9797),
    surfaceContainerHighest = Color(0x66AF9797),
    secondaryContainer = Color(0x33AF9797),
    surfaceTint = Color(0x1AAF9797),
    onSecondaryContainer = Color(0x00AF9797),
    outline = Color(0xFFF3F1F1),
    onError500 = Color(0xFF1F1616),
    inversePrimary = Color(0x001F1616),
    outlineVariant = Color(0xFF393030),
    shadow = Color(0x00393030),
    surfaceContainerLowest = Color(0xFF564343),
    inverseOnSurface = Color(0xFF312525),
    onSecondary = Color(0xFF6D5555),
    secondary = Color(0x99705757),
    onErrorContainer = Color(0xFF4A3B3B),
    scrim500 = Color(0xFF423636),
    onTertiaryContainer = Color(0xFFD73237),
    onPrimaryFixed500 = Color(0x99120D0D),
    inverseOnPrimary500 = Color(0xFF1F1616),
    outlined500 = Color(0xFF574242),
    onSurface500 = Color(0xFF574242),
    onSurfaceFixed100 = Color(0x99574242),
    onSurfaceFixed500 = Color(0xFFE93D43),
    borderTop400 = Color(0xFFC3141A),
    borderTop50 = Color(0xFFE3474C),
    divider = Color(0x26000000),
)
