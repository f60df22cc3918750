package com.melvorix.onexuser.domain.entity.onexgame.configs

/** A game of the games section, by the id that the server gives it. */
data class OneXGamesType(val gameId: Long)
