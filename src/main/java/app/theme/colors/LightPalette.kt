/*
 * Supplies the standard light color scheme as a Kotlin object. Its single instance is built on
 * first access by handing constant Compose colors to ColorScheme, and readers only consume the
 * result.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Arguments are matched by position, so the count of 43 and their order must mirror ColorScheme's
 * constructor. The same literal sits at positions one, eight and thirty-four. Changing one of them
 * does not update the others.
 */
object LightPalette: ColorScheme(
        Color(4279600224),
        Color(3423962208),
        Color(2568324192),
        Color(1410144),
        Color(4282686848),
        Color(4294967295),
        Color(3439329279),
        Color(4279600224),
        Color(4282686848),
        Color(4292405988),
        Color(4294967295),
        Color(4294967295),
        Color(4293411908),
        Color(4294764776),
        Color(4294898932),
        Color(4285762454),
        Color(3430124438),
        Color(2574486422),
        Color(1718848406),
        Color(863210390),
        Color(443779990),
        Color(7572374),
        Color(4280233011),
        Color(4293652980),
        Color(15462900),
        Color(4294967295),
        Color(16777215),
        Color(4292469736),
        Color(4294572793),
        Color(4284512644),
        Color(2580604894),
        Color(4292340452),
        Color(4293654002),
        Color(4279600224),
        Color(2580668390),
        Color(4294967295),
        Color(4292009183),
        Color(4292009183),
        Color(2580733151),
        Color(4279733606),
        Color(4279201872),
        Color(4280000116),
        Color(638662443),
)
