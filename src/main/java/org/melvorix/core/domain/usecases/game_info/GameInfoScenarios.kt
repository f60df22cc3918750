/*
 * Answers questions about games from three sources: GameDataRepository's loaded games and
 * open-game state, an in-memory map of per-game bonuses, and GameInfoRepository for the games
 * section. The scenarios built on gameState read its current value at call time, so they give
 * null, 0 or empty while no game is open. Both type scenarios go through gameType: a game counts
 * as native when their source knows it, and as web otherwise.
 */
package org.melvorix.core.domain.usecases.game_info

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import com.melvorix.onexuser.domain.user.usecases.GetUserUseCase
import config.ConfigRepository
import gamedata.GameDataRepository
import gamedata.GameZip
import gameinfo.GameInfoRepository
import model.Game
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.client1.R
import org.melvorix.games_section.api.models.GameBonus
import resources.ResourceManager
import zipsource.EventSource

/** The bonus the user chose for each game. */
class GameBonusRepository(private val repository: GameDataRepository) {
    /**
     * Keeps one bonus per game id in memory only; setting a bonus again replaces the old one.
     */
    private val bonuses = HashMap<Long, GameBonus>()

    /**
     * A game without a stored bonus gets a new default GameBonus, which is not stored.
     */
    fun getBonus(gameId: Long): GameBonus = bonuses[gameId] ?: GameBonus()

    fun setBonus(gameId: Long, bonus: GameBonus) {
        bonuses[gameId] = bonus
    }

    fun getGame(gameId: Long): GameZip? = repository.getGame(gameId)
}

/** The names of the games loaded so far: "first team - second team". */
class GameNameRepository(private val repository: GameDataRepository) {
    /**
     * Null when the game is not loaded; teams A and B give "A - B".
     */
    fun getGameName(gameId: Long): String? = repository.getGame(gameId)?.let { "${it.teamOne} - ${it.teamTwo}" }
}

/** A bonus is played only by a signed-in user, on a game that is not finished. */
class GetGameBonusAllowedScenario(
    private val repository: GameBonusRepository,
    private val resourceManager: ResourceManager,
    private val configRepository: ConfigRepository,
    private val getUserUseCase: GetUserUseCase,
) {
    /**
     * False also when the game is not loaded, since null == false is false. The result is true
     * only when a user exists and finished is exactly false.
     */
    suspend operator fun invoke(gameId: Long): Boolean = getUserUseCase() != null && repository.getGame(gameId)?.finished == false
}

/** A game's name, with the bonus label while a bonus is chosen for it. */
class GetGameNameByIdScenario(
    private val repository: GameBonusRepository,
    private val resourceManager: ResourceManager,
    private val configRepository: ConfigRepository,
    private val getUserUseCase: GetUserUseCase,
) {
    operator fun invoke(gameId: Long): String {
        // A game that is not loaded gets an empty name.
        val game = repository.getGame(gameId) ?: return ""
        val name = "${game.teamOne} - ${game.teamTwo}"
        // The label is appended only when the stored bonus is not empty; teams A and B then give
        // "A - B (label)".
        return if (repository.getBonus(gameId).isEmpty) name else "$name (${resourceManager.getString(R.string.app_bonus_label)})"
    }
}

/** A game known here is one of the app's own; any other is a casino (web) game. */
class GetGameTypeByIdScenario(
    private val repository: GameNameRepository,
    private val resourceManager: ResourceManager,
    private val configRepository: ConfigRepository,
    private val getUserUseCase: GetUserUseCase,
) {
    /**
     * Known here means loaded in GameDataRepository, so a native game that is not loaded yet is
     * reported as web.
     */
    operator fun invoke(gameId: Long): OneXGamesTypeCommon = gameType(gameId, repository.getGameName(gameId) != null)
}

/**
 * The native case wraps the id in OneXGamesType; the web case carries the raw id.
 */
private fun gameType(gameId: Long, own: Boolean): OneXGamesTypeCommon =
    if (own) OneXGamesTypeCommon.OneXGamesTypeNative(OneXGamesType(gameId)) else OneXGamesTypeCommon.OneXGamesTypeWeb(gameId)

/** The coefficient of a bet of the open game, null when the game has no such bet. */
class GetGameCoefScenario(private val repository: GameDataRepository) {
    // A null param counts as 0.0, and the first match wins. For example, betId 10 with param 0.0
    // matches an event with betId 10 and a null param.
    operator fun invoke(betId: Long, param: Double): Double? =
        repository.gameState.value?.events?.firstOrNull { it.betId == betId && (it.param ?: 0.0) == param }?.coefficient
}

/** The open game's id, 0 while none is open. */
class GetGameIdScenario(private val repository: GameDataRepository) {
    operator fun invoke(): Long = repository.gameState.value?.id ?: 0L
}

/** The open game as bets are placed on it. */
class GetGameInfoScenario(private val repository: GameDataRepository) {
    operator fun invoke(live: Boolean): SingleBetGame? = repository.gameState.value?.let {
        // live comes from the caller; it is not read from the game state.
        SingleBetGame(it.id, it.sportId, it.champName, it.teamOne, it.teamTwo, live)
    }
}

/** The bets of the open game that can be placed now. */
class GetGameOptionsScenario(private val repository: GameDataRepository) {
    /**
     * canBet == true leaves out both false and null.
     */
    operator fun invoke(): List<EventSource> = repository.gameState.value?.events.orEmpty().filter { it.canBet == true }
}

/** Whether the open game is finished; null while none is open. */
class GetGameStatusScenario(private val repository: GameDataRepository) {
    operator fun invoke(): Boolean? = repository.gameState.value?.finished
}

/** The test switches of a game screen: a game screen has none, all are off. */
class TestRepository(private val gameDataRepository: GameDataRepository) : testing.TestRepository {
    override fun isTestGeoEnabled() = false
    override fun getTestGeo() = ""
    override fun valueWithExtendedBonus() = false
}

/** A game's name in the games section; empty for a game it does not list. */
class GetGameNameScenario(private val repository: GameInfoRepository) {
    /**
     * A missing game and a null name both give an empty string.
     */
    suspend operator fun invoke(gameId: Long): String = repository.getGame(gameId)?.name.orEmpty()
}

/** A game the games section lists is one of the app's own; any other is a casino (web) game. */
class GetGameTypeScenario(private val repository: GameInfoRepository) {
    /**
     * Here a game is known when GameInfoRepository lists it, unlike GetGameTypeByIdScenario, which
     * checks the loaded games.
     */
    suspend operator fun invoke(gameId: Long): OneXGamesTypeCommon = gameType(gameId, repository.getGame(gameId) != null)
}

/** The games that share a game's board (its category) in the games section. */
class GetBoardGamesScenario(private val repository: GameInfoRepository) {
    suspend operator fun invoke(gameId: Long): List<Game> = repository.getBoardGames(gameId)
}
