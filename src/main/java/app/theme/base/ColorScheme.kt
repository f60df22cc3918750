package app.theme.base

/** A theme's colour scheme of 43 colour slots, given in slot order. */
typealias ColorScheme = palette.ColorScheme
