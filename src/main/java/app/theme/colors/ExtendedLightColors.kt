/*
 * Builds a single shared ColorSet from eight named colors. Because every argument is named,
 * renaming a ColorSet parameter breaks compilation here.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

object ExtendedLightColors: ColorSet(
        color1 = Color(4279571227),
        onColor1 = Color(4280821044),
        color1Container = Color(4281478978),
        onColor1Container = Color(4281204819),
        color2 = Color(4284485030),
        onColor2 = Color(4290676976),
        color2Container = Color(4284004423),
        onColor2Container = Color(4293810264),
)
