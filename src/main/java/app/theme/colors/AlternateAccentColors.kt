/*
 * Singleton ColorSet of eight packed ARGB colors, each at least 0xFF000000, so fully opaque.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

object AlternateAccentColors : ColorSet(
    Color(4280294168L),
    Color(4281213468L),
    Color(4282527526L),
    Color(4280621634L),
    Color(4294924288L),
    Color(4294944633L),
    Color(4286698303L),
    Color(4294932313L),
)
