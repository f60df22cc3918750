/*
 * Supplies one fixed, shared set of eight Compose colors as a Kotlin singleton, filling ColorSet's
 * constructor slots in argument order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

/**
 * Kotlin creates this object once, on first access; every Color literal is read by Compose as a
 * packed 0xAARRGGBB value.
 */
object DarkAccentPalette2 : ColorSet(
    Color(4280428079),
    Color(4280628573),
    Color(4281155697),
    Color(4279443775),
    Color(4279006264),
    Color(4278968166),
    Color(4281977688),
    Color(4293810264)
)
