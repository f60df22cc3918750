package com.melvorix.onexuser.domain.entity.onexgame.configs

/** A one-x game, by its id on the games server. */
data class OneXGamesType(val gameId: Long)
