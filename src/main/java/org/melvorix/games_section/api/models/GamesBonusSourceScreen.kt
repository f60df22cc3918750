package org.melvorix.games_section.api.models

/** The screen a games bonus is opened from. */
enum class GamesBonusSourceScreen { BONUSES }
