/*
 * Supplies one fixed ColorScheme singleton of forty-three Compose colors, given positionally to
 * the ColorScheme constructor. The argument order is what maps each color to its slot, so lines
 * cannot be reordered without changing roles. Kotlin creates this object lazily, once, on first
 * use.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The first argument appears again later in the list, and other values recur as well. Editing one
 * occurrence leaves the others as they were.
 */
object HighContrastLightColorScheme2 : ColorScheme(
    Color(4293729835),
    Color(3438091819),
    Color(938286635),
    Color(15539755),
    Color(4289603119),
    Color(4294967295),
    Color(3439329279),
    Color(4284047721),
    Color(4282599243),
    Color(4280689700),
    Color(4294967295),
    Color(4294967295),
    Color(4294265675),
    Color(4283905598),
    Color(4283117878),
    Color(4287925131),
    Color(3432287115),
    Color(2576649099),
    Color(1721011083),
    Color(865373067),
    Color(445942667),
    Color(9735051),
    Color(4294503917),
    Color(4280689700),
    Color(2499620),
    Color(4281479216),
    Color(3289136),
    Color(4280425757),
    Color(4281084201),
    Color(4286850598),
    Color(2573624934),
    Color(4284885036),
    Color(4283309858),
    Color(4293729835),
    Color(2569084189),
    Color(4282664004),
    Color(4283321420),
    Color(4283321420),
    Color(2572045388),
    Color(4289334037),
    Color(4293529629),
    Color(4294927984),
    Color(654302942)
)
