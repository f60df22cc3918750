/*
 * Defines one ColorSet singleton holding eight fixed ARGB colors: near-black grays in the four
 * primary slots and yellows in both secondary slots.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

object AccentPaletteA : ColorSet(
    primary = Color(0xFF1E1E1E),
    primaryFixed = Color(0xFF2B2A27),
    primaryFixedDim = Color(0xFF383733),
    primaryDark = Color(0xFF1D1D1D),
    secondary = Color(0xFFFDD55F),
    secondaryDark = Color(0xFFF2B707),
    tertiary = Color(0xFF39CB58),
    onTertiary = Color(0xFFF04545)
)
