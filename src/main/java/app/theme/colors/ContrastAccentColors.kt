/*
 * Singleton ColorSet of eight packed ARGB colors; each top byte is FF, fully opaque.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

object ContrastAccentColors : ColorSet(
    Color(4280231975L),
    Color(4281878598L),
    Color(4282603092L),
    Color(4278401324L),
    Color(4278215470L),
    Color(4283486603L),
    Color(4285384228L),
    Color(4294926397L),
)
