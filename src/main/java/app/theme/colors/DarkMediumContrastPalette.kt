/*
 * Holds a dark, medium-contrast color scheme as a Kotlin object, so there is one instance, created
 * on first access and shared by every reader. Its colors are fixed literals handed unchanged to
 * the ColorScheme constructor.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Compose reads each literal as a packed ARGB number and uses the Long overload when the value is
 * too large for an Int. The 43 values match ColorScheme's parameters by position only, so the
 * count and order must stay in step with that constructor.
 */
object DarkMediumContrastPalette: ColorScheme(
        Color(4284612788),
        Color(3428974772),
        Color(2573336756),
        Color(6422708),
        Color(4286657475),
        Color(4294967295),
        Color(3439329279),
        Color(4284612788),
        Color(4286657475),
        Color(4293252339),
        Color(4294967295),
        Color(4294967295),
        Color(4293411908),
        Color(4294764776),
        Color(4294898932),
        Color(4285558929),
        Color(3429920913),
        Color(2574282897),
        Color(1718644881),
        Color(863006865),
        Color(443576465),
        Color(7368849),
        Color(4280092722),
        Color(4293652468),
        Color(15462388),
        Color(4294967295),
        Color(16777215),
        Color(4292270827),
        Color(4294374650),
        Color(4285688213),
        Color(2580530923),
        Color(4293384692),
        Color(4294175993),
        Color(4284612788),
        Color(2580864487),
        Color(4294967295),
        Color(4292402665),
        Color(4292402665),
        Color(2581126633),
        Color(4288431079),
        Color(4286654157),
        Color(4288695272),
        Color(638059276),
)
