/*
 * Declares a singleton ColorScheme from 43 colors given in constructor order, each as 0xAARRGGBB.
 * Opaque values often sit next to the same RGB with alpha 0, as in 0xFF272B38 followed by
 * 0x272B38.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.base.ColorScheme

/**
 * Not every base color is fully opaque: 0xEDEDF0F8 carries alpha 0xED, which is 237/255, about 93
 * percent, and 0x99151A28 draws at about 60 percent.
 */
object FullPaletteOne : ColorScheme(
    Color(0xFFE5B900),
    Color(0xCCE5B900),
    Color(0x99E5B900),
    Color(0xE5B900),
    Color(0xFF987E10),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF00BD40),
    Color(0xFF167336),
    Color(0xFF1D3525),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF48333C),
    Color(0xFF553F43),
    Color(0xFF8D8FAB),
    Color(0xCC8D8FAB),
    Color(0x998D8FAB),
    Color(0x668D8FAB),
    Color(0x338D8FAB),
    Color(0x1A8D8FAB),
    Color(0x8D8FAB),
    Color(0xEDEDF0F8),
    Color(0xFF272B38),
    Color(0x272B38),
    Color(0xFF373C4E),
    Color(0x373C4E),
    Color(0xFF212532),
    Color(0xFF303546),
    Color(0xFF826C0F),
    Color(0x99455487),
    Color(0xFF6D5A0A),
    Color(0xFF42370B),
    Color(0xFFE5B900),
    Color(0x99151A28),
    Color(0xFF363F72),
    Color(0xFF3E496F),
    Color(0xFF3E496F),
    Color(0x993E496F),
    Color(0xFF233180),
    Color(0xFF233389),
    Color(0xFF7085F4),
    Color(0x26D6E4FF),
)
