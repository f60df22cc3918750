/*
 * Supplies one fixed, shared set of eight Compose colors as a Kotlin singleton, filling ColorSet's
 * constructor slots in argument order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

/**
 * Compose reads each Long literal here as a packed 0xAARRGGBB value, and the order sets which
 * ColorSet slot it fills.
 */
object LightAccentPalette2 : ColorSet(
    Color(4279638045),
    Color(4281151802),
    Color(4281875784),
    Color(4279505940),
    Color(4291919619),
    Color(4292980997),
    Color(4282104045),
    Color(4294922834)
)
