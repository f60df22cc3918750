/*
 * Fixes eight Compose colors in one shared ColorSet instance. They are bound by parameter name,
 * such as color1, onColor1 and color1Container, so reordering the lines is harmless.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

object ExtendedDarkColors: ColorSet(
        color1 = Color(4281085487),
        onColor1 = Color(4282730314),
        color1Container = Color(4283520087),
        onColor1Container = Color(4278190080),
        color2 = Color(4291503147),
        onColor2 = Color(4294930550),
        color2Container = Color(4281385039),
        onColor2Container = Color(4293810264),
)
