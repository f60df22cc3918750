/*
 * Supplies one shared set of eight opaque ARGB colors to ColorSet, matched to its parameters by
 * argument position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.ColorSet

/**
 * Entries two and four repeat one value, as in CompactAccentPalette.
 */
internal object CompactNeutralPalette : ColorSet(
  Color(0xFF161A1D),
  Color(0xFF2C343A),
  Color(0xFF374149),
  Color(0xFF2C343A),
  Color(0xFFE57E1B),
  Color(0xFFF1A760),
  Color(0xFF33C252),
  Color(0xFFF04545),
)
