package org.melvorix.sportgame.impl.betting.presentation.markets

import java.io.Serializable

/** The game whose markets the screen shows. */
data class BettingMarketsScreenParams(val gameId: Long, val sportId: Long, val live: Boolean) : Serializable

/** A bet of a market as the markets screen hands it on when it is clicked. */
data class BetEventModel(val gameId: Long, val groupId: Long, val betId: Long, val param: Double, val coefficient: Double, val name: String, val blocked: Boolean)
