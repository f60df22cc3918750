/*
 * Supplies one fixed ColorScheme singleton of forty-three Compose colors, passed by position to
 * the ColorScheme constructor. Each line's position decides the slot it fills, so the order must
 * be kept. Kotlin builds the object lazily, once, on first access.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The first four values match MediumContrastDarkColorScheme2, and the first argument recurs later
 * here too. Each is a separate literal, so keeping the schemes aligned means editing every copy.
 */
object MediumContrastLightColorScheme2 : ColorScheme(
    Color(4287482130),
    Color(3431844114),
    Color(2576206098),
    Color(9292050),
    Color(4285898527),
    Color(4294967295),
    Color(3439329279),
    Color(4287482130),
    Color(4285898527),
    Color(4283127094),
    Color(4294967295),
    Color(4294967295),
    Color(4294265675),
    Color(4284038461),
    Color(4283120957),
    Color(4291348680),
    Color(3435710664),
    Color(2580072648),
    Color(1724434632),
    Color(868796616),
    Color(449366216),
    Color(13158600),
    Color(4293454573),
    Color(4280756007),
    Color(2565927),
    Color(4282203453),
    Color(4013373),
    Color(4283256141),
    Color(4281545523),
    Color(4284900966),
    Color(2575335552),
    Color(4283127094),
    Color(4282665274),
    Color(4287482130),
    Color(2568624666),
    Color(4279703574),
    Color(4283125323),
    Color(4283520592),
    Color(2572244560),
    Color(4288397403),
    Color(4289124200),
    Color(4282811184),
    Color(654311423)
)
