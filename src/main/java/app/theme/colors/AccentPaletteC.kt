package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorSet

/**
 * Accent Palette C
 */
object AccentPaletteC : ColorSet(
	primary = Color(0xFF161A1D),
	primaryFixed = Color(0xFF242C38),
	primaryFixedDim = Color(0xFF2E3847),
	primaryDark = Color(0xFF242C38),
	secondary = Color(0xFFE57E1B),
	secondaryDark = Color(0xFFF1A760),
	tertiary = Color(0xFF39CB58),
	onTertiary = Color(0xFFEE5858)
)
