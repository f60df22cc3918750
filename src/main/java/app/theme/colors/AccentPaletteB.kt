package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

/**
 * Accent Palette B
 */
object AccentPaletteB : ColorSet(
	primary = Color(0xFF0A101F),
	primaryFixed = Color(0xFF101D3F),
	primaryFixedDim = Color(0xFF152551),
	primaryDark = Color(0xFF0310D7),
	secondary = Color(0xFF182B98),
	secondaryDark = Color(0xFF677AE7),
	tertiary = Color(0xFF39CB58),
	onTertiary = Color(0xFFF04545)
)
