package org.melvorix.coef_type.api.domain.models

/** How odds are written: decimal, English (fractional) or American. */
enum class EnCoefView(val id: Int) { DEC(1), ENG(2), AMERICAN(3) }
