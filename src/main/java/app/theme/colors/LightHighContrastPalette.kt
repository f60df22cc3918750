/*
 * Declares a light, high-contrast color scheme as a singleton object whose fixed Compose colors go
 * straight into ColorScheme. Readers share the one instance, which is created the first time it is
 * accessed.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The 43 arguments bind by position, so inserting or removing one moves every later color into a
 * different role. Several literals repeat, such as the sixth, eleventh, twelfth and twenty-sixth.
 * An edit meant for one role must leave the others untouched.
 */
object LightHighContrastPalette: ColorScheme(
        Color(4278366600),
        Color(3422728584),
        Color(2567090568),
        Color(176520),
        Color(4278635934),
        Color(4294967295),
        Color(3439329279),
        Color(4278352730),
        Color(4280854404),
        Color(4290571487),
        Color(4294967295),
        Color(4294967295),
        Color(4293411908),
        Color(4294764776),
        Color(4294898932),
        Color(4285434500),
        Color(3429796484),
        Color(2574158468),
        Color(1718520452),
        Color(862882436),
        Color(443452036),
        Color(7244420),
        Color(4280889904),
        Color(4293981170),
        Color(15791090),
        Color(4294967295),
        Color(16777215),
        Color(4292009690),
        Color(4293127914),
        Color(4281424723),
        Color(2579165155),
        Color(4287034843),
        Color(4290770409),
        Color(4278366600),
        Color(2579814610),
        Color(4294967295),
        Color(4292010458),
        Color(4292010458),
        Color(2580734426),
        Color(4282558607),
        Color(4278677587),
        Color(4286837209),
        Color(637548841),
)
