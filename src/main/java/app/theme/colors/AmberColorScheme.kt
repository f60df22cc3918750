package app.theme.colors

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/**
 * Amber Color Scheme
 */
object AmberColorScheme : ColorScheme (
	primary = Color(0xFFFF8231),
	onPrimary = Color(0xCCFF8231),
	primaryContainer = Color(0x99FF8231),
	onPrimaryContainer = Color(0x00FF8231),

	secondary = Color(0xFFC1672D),
	onSecondary = Color(0xFFFFFFFF),
	secondaryContainer = Color(0xCCFFFFFF),
	onSecondaryContainer = Color(0xFFFF8231),

	tertiary = Color(0xFFC1672D),
	onTertiary = Color(0xFF533826),
	tertiaryContainer = Color(0xFFFFFFFF),
	onTertiaryContainer = Color(0xFFFFFFFF),

	surfaceDim = Color(0xFFF54B4B),
	surface = Color(0xFF512F2B),
	surfaceBright = Color(0xFF412C28),
	surfaceContainerLowest = Color(0xFF9E9894),
	surfaceContainerLow = Color(0xCC9E9894),
	surfaceContainer = Color(0x999E9894),
	surfaceContainerHigh = Color(0x669E9894),
	surfaceContainerHighest = Color(0x339E9894),
	onSurface = Color(0x1A9E9894),

	onSurfaceVariant = Color(0x009E9894),
	outline = Color(0xFFF8F1ED),
	outlineVariant = Color(0xFF171412),

	inversePrimary = Color(0x00171412),

	inverseSurface = Color(0xFF302924),
	inverseOnSurface = Color(0x00302924),
	inverseDim = Color(0xFF463B33),
	inverseBright = Color(0xFF29231F),
	inverseSurfaceContainerLowest = Color(0xFF644937),
	inverseSurfaceContainerLow = Color(0x996E5544),
	inverseSurfaceContainer = Color(0xFF533826),
	inverseSurfaceContainerHigh = Color(0xFF423025),
	inverseSurfaceContainerHighest = Color(0xFFFF8231),

	onInverseSurface = Color(0x99574B42),
	inverseOutline = Color(0xFF281B0E),
	inverseOutlineVariant = Color(0xFF574C42),
	inversePrimaryContainer = Color(0xFF574C42),
	onInversePrimaryContainer = Color(0x99574C42),
	background = Color(0xFFFF893C),
	onBackground = Color(0xFFDF5E0A),
	inverseOnPrimaryContainer = Color(0xFFFF9F61),
	inverseOnBackground = Color(0x26FFFFFF)
)
