/*
 * One sealed type for both kinds of game, so a when over it only has to cover Native and Web.
 */
package com.melvorix.onexuser.domain.entity.onexgame.configs

/** A game of the games section: one of the own games, or a casino game by id. */
sealed interface OneXGamesTypeCommon {
    data class OneXGamesTypeNative(val type: OneXGamesType) : OneXGamesTypeCommon
    data class OneXGamesTypeWeb(val gameId: Long) : OneXGamesTypeCommon
}
