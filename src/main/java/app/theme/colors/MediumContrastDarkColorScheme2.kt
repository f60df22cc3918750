/*
 * Supplies one fixed ColorScheme singleton of forty-three Compose colors, passed by position to
 * the ColorScheme constructor. Argument order alone decides each color's slot. The first four
 * values and the last three non-final values match MediumContrastLightColorScheme2, as separate
 * literals.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The first argument recurs later, and the fifth appears again as the ninth. Changing one copy
 * does not update the others in this object or in the matching light scheme.
 */
object MediumContrastDarkColorScheme2 : ColorScheme(
    Color(4287482130),
    Color(3431844114),
    Color(2576206098),
    Color(9292050),
    Color(4288992321),
    Color(4294967295),
    Color(3439329279),
    Color(4287482130),
    Color(4288992321),
    Color(4293719767),
    Color(4294967295),
    Color(4294967295),
    Color(4293411908),
    Color(4294764776),
    Color(4294898932),
    Color(4284444020),
    Color(3428806004),
    Color(2573167988),
    Color(1717529972),
    Color(861891956),
    Color(442461556),
    Color(6253940),
    Color(4279243025),
    Color(4293652980),
    Color(15462900),
    Color(4294967295),
    Color(16777215),
    Color(4292469736),
    Color(4294244860),
    Color(4284515436),
    Color(2580471012),
    Color(4293719767),
    Color(4294376427),
    Color(4287482130),
    Color(2580471012),
    Color(4294967295),
    Color(4291876060),
    Color(4292336848),
    Color(2581060816),
    Color(4288397403),
    Color(4289124200),
    Color(4282811184),
    Color(637534208)
)
