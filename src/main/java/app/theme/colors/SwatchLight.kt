/*
 * Builds a singleton ColorSet from eight opaque ARGB colors; argument order decides which
 * parameter each fills.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.palette.ColorSet

public object SwatchLight : ColorSet(
    Color(0xFF051E29),
    Color(0xFF103242),
    Color(0xFF1A495F),
    Color(0xFF004D67),
    Color(0xFF044C51),
    Color(0xFF0FADB7),
    Color(0xFF39CB58),
    Color(0xFFEE5858),
)
