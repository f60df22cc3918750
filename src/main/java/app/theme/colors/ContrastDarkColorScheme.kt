package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Positional ColorScheme arguments, read as packed ARGB. The first four share one RGB with alpha
 * FF, CC, 99 and 00. For example, 4097052 is that RGB at alpha 0. Values above Int.MAX_VALUE are
 * written with the L suffix.
 */
object ContrastDarkColorScheme : ColorScheme(
        Color(4282287132L),
        Color(3426649116L),
        Color(2571011100L),
        Color(4097052),
        Color(4284130102L),
        Color(4294967295L),
        Color(3439329279L),
        Color(4283212833L),
        Color(4283810080L),
        Color(4292603602L),
        Color(4294967295L),
        Color(4294967295L),
        Color(4293411908L),
        Color(4294764776L),
        Color(4294898932L),
        Color(4286549121L),
        Color(3430911105L),
        Color(2575273089L),
        Color(1719635073),
        Color(863997057),
        Color(444566657),
        Color(8359041),
        Color(4281284140L),
        Color(4293783788L),
        Color(15593708),
        Color(4294967295L),
        Color(16777215),
        Color(4292534743L),
        Color(4294309364L),
        Color(4283393348L),
        Color(2579294139L),
        Color(4286769233L),
        Color(4289851028L),
        Color(4282287132L),
        Color(2579616703L),
        Color(4294967295L),
        Color(4292337366L),
        Color(4292337366L),
        Color(2581061334L),
        Color(4284133169L),
        Color(4281434123L),
        Color(4284276509L),
        Color(638269696),
)
