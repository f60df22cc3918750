/*
 * Singleton ColorScheme made of 43 packed ARGB colors, given in the order ColorScheme expects.
 * Some RGB values recur at lower alphas, and argument positions must stay aligned with that
 * constructor.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Arguments 26 and 27 pair one RGB, opaque and transparent: 4281481269 minus 0xFF000000 leaves
 * 3291189. The first value appears again at positions 8 and 34.
 */
object DarkColorScheme : ColorScheme(
        Color(4278426697L),
        Color(3422788681L),
        Color(2567150665L),
        Color(236617),
        Color(4279005498L),
        Color(4294967295L),
        Color(3439329279L),
        Color(4278426697L),
        Color(4279138110L),
        Color(4280176436L),
        Color(4294967295L),
        Color(4294967295L),
        Color(4294265675L),
        Color(4284957764L),
        Color(4284102455L),
        Color(4286352259L),
        Color(3430714243L),
        Color(2575076227L),
        Color(1719438211),
        Color(863800195),
        Color(444369795),
        Color(8162179),
        Color(4292275424L),
        Color(4280362788L),
        Color(2172708),
        Color(4281481269L),
        Color(3291189),
        Color(4279836700L),
        Color(4280955181L),
        Color(4281688139L),
        Color(2571391303L),
        Color(4279719989L),
        Color(4280043312L),
        Color(4278426697L),
        Color(2568493849L),
        Color(4279715116L),
        Color(4282011199L),
        Color(4282011199L),
        Color(2570735167L),
        Color(4278802734L),
        Color(4278745917L),
        Color(4280012653L),
        Color(651689942)
)
