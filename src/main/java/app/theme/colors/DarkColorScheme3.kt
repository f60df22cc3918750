/*
 * Supplies one fixed ColorScheme singleton built from forty-three Compose colors. The arguments
 * are positional, so the order alone decides which ColorScheme slot each color fills. Reordering,
 * adding or removing a line shifts every later color into a different slot.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * The first argument appears again further down, and several other values repeat. Each occurrence
 * is a separate literal, so changing one leaves its twins unchanged.
 */
object DarkColorScheme3 : ColorScheme(
    Color(4278240596),
    Color(3422602580),
    Color(2566964564),
    Color(50516),
    Color(4279014984),
    Color(4294967295),
    Color(3439329279),
    Color(4281039357),
    Color(4280967358),
    Color(4280825424),
    Color(4294967295),
    Color(4294967295),
    Color(4294265675),
    Color(4283713111),
    Color(4282335829),
    Color(4287139995),
    Color(3431501979),
    Color(2575863963),
    Color(1720225947),
    Color(864587931),
    Color(445157531),
    Color(8949915),
    Color(4292533730),
    Color(4280230180),
    Color(2040100),
    Color(4280822060),
    Color(2631980),
    Color(4279835421),
    Color(4280558887),
    Color(4283520345),
    Color(2571454798),
    Color(4280369971),
    Color(4280562991),
    Color(4278240596),
    Color(2568032531),
    Color(4279505940),
    Color(4283453780),
    Color(4283453780),
    Color(2572177748),
    Color(4280725601),
    Color(4279798858),
    Color(4279487586),
    Color(654311423)
)
