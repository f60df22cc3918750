/*
 * Provides another fixed ColorSet singleton with eight named colors, so each argument matches its
 * parameter by name and not by position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

object ExtendedMediumColors: ColorSet(
        color1 = Color(4279176718),
        onColor1 = Color(4279834905),
        color1Container = Color(4280624421),
        onColor1Container = Color(4279308561),
        color2 = Color(4291100672),
        onColor2 = Color(4294542211),
        color2Container = Color(4280988436),
        onColor2Container = Color(4294064698),
)
