/*
 * Stores no colours itself. Every constructor passes its eight colours on, in order, to the
 * primary constructor, whose parameters are not properties, so a subclass must keep whatever it
 * needs.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * A theme's set of eight colours. The palettes name the same eight slots in three ways; each way has its constructor,
 * and the defaulted marker only keeps the constructors' JVM signatures apart.
 */
open class ColorSet(
    primary: Color,
    primaryFixed: Color,
    primaryFixedDim: Color,
    primaryDark: Color,
    secondary: Color,
    secondaryDark: Color,
    tertiary: Color,
    onTertiary: Color,
) {
    /**
     * Fills the primary slots in order, so background goes to primary and warningContainer to
     * onTertiary.
     */
    constructor(
        background: Color,
        surface: Color,
        error: Color,
        outline: Color,
        success: Color,
        successContainer: Color,
        warning: Color,
        warningContainer: Color,
        marker: Unit = Unit,
    ) : this(background, surface, error, outline, success, successContainer, warning, warningContainer)

    /**
     * Fills the slots in the same order, color1 to primary and onColor2Container to onTertiary. A
     * call with eight positional Colors and no marker resolves to the primary constructor, because
     * Kotlin prefers the candidate that needs no default values.
     */
    constructor(
        color1: Color,
        onColor1: Color,
        color1Container: Color,
        onColor1Container: Color,
        color2: Color,
        onColor2: Color,
        color2Container: Color,
        onColor2Container: Color,
        marker: Boolean = false,
    ) : this(color1, onColor1, color1Container, onColor1Container, color2, onColor2, color2Container, onColor2Container)
}
