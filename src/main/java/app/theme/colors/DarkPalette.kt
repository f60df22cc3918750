/*
 * Supplies the standard dark color scheme as a shared singleton. Its 43 Compose colors are fixed
 * when the object is built and are passed unchanged to ColorScheme, with no logic or state of its
 * own.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Because arguments bind by position, keep their count and order matching ColorScheme's
 * constructor. Some literals repeat, such as the first and the thirty-fourth. Changing one copy
 * does not change its twin, so edit both if they must stay equal.
 */
object DarkPalette: ColorScheme(
        Color(4283996890),
        Color(3428358874),
        Color(2572720858),
        Color(5806810),
        Color(4283072178),
        Color(4294967295),
        Color(3439329279),
        Color(4283086952),
        Color(4282422114),
        Color(4281357144),
        Color(4294967295),
        Color(4294967295),
        Color(4294265675),
        Color(4283713111),
        Color(4282335829),
        Color(4287469475),
        Color(3431831459),
        Color(2576193443),
        Color(1720555427),
        Color(864917411),
        Color(445487011),
        Color(9279395),
        Color(4293784312),
        Color(4280430656),
        Color(2240576),
        Color(4280958548),
        Color(2768468),
        Color(4280166969),
        Color(4280694603),
        Color(4282278535),
        Color(2570804349),
        Color(4281815666),
        Color(4281354339),
        Color(4283996890),
        Color(2568298024),
        Color(4281156959),
        Color(4282275695),
        Color(4282275695),
        Color(2570999663),
        Color(4280960356),
        Color(4281291127),
        Color(4281885846),
        Color(651619327),
)
