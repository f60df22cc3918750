package org.melvorix.ui_common.game_broadcating.models

/** How a game is broadcast on its screen. */
enum class GameBroadcastType { NONE, VIDEO, ZONE }
