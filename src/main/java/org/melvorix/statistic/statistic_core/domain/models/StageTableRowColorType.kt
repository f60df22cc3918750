package org.melvorix.statistic.statistic_core.domain.models

/** The colour that marks a table row (promotion, play-off, relegation); NONE for no mark. */
enum class StageTableRowColorType { GREEN, LIGHT_GREEN, YELLOW, LIGHT_YELLOW, LIGHT_RED, RED, NONE }
