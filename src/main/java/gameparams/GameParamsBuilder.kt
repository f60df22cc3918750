/*
 * Collects a sport game's screen parameters one setter at a time and builds them into GameParams.
 */
package gameparams

import org.melvorix.ui_common.game_broadcating.models.GameBroadcastType

/** What the sport game screen opens. */
data class GameParams(val gameId: Long, val innerGameId: Long, val sportId: Long, val live: Boolean, val broadcastType: GameBroadcastType)

/**
 * Fields left unset keep their defaults: ids 0, not live, and GameBroadcastType.NONE. The setters
 * return Unit, so they are called one per statement.
 */
class GameParamsBuilder {
    private var gameId = 0L
    private var innerGameId = 0L
    private var sportId = 0L
    private var live = false
    private var broadcastType = GameBroadcastType.NONE

    fun setGameId(value: Long) { gameId = value }
    fun setInnerGameId(value: Long) { innerGameId = value }
    fun setSportId(value: Long) { sportId = value }
    fun setLive(value: Boolean) { live = value }
    fun setBroadcastType(value: GameBroadcastType) { broadcastType = value }
    /**
     * Each call builds a new GameParams from the current values, and the builder can be reused
     * afterwards.
     */
    fun build() = GameParams(gameId, innerGameId, sportId, live, broadcastType)
}
