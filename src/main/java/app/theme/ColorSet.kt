package app.theme

/** A theme's set of eight colours, given in slot order. */
typealias ColorSet = palette.ColorSet
