/*
 * Supplies one shared set of eight opaque ARGB colors to ColorSet, matched to its parameters by
 * argument position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.ColorSet

/**
 * The second and fourth entries hold the same value.
 */
internal object CompactAccentPalette : ColorSet(
  Color(0xFF172432),
  Color(0xFF2A4564),
  Color(0xFF325277),
  Color(0xFF2A4564),
  Color(0xFF0052B4),
  Color(0xFF68B2FA),
  Color(0xFF39CB58),
  Color(0xFFEE5858),
)
