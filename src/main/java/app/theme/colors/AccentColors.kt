/*
 * Singleton ColorSet of eight opaque packed ARGB colors; the first and fourth match.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

object AccentColors : ColorSet(
    Color(4280164905L),
    Color(4282468696L),
    Color(4283192679L),
    Color(4280164905L),
    Color(4278219750L),
    Color(4285577471L),
    Color(4281977688L),
    Color(4293810264L),
)
