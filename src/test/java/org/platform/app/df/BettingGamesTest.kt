package org.platform.app.df

import betting.zip.mapper.createBetModel
import betting.zip.mapper.toGameAddTimeKey
import com.google.gson.Gson
import com.melvorix.onexuser.data.user.UserSession
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import dueldata.BuildDuelRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.KindEnumModel
import org.melvorix.betting.core.zip.model.zip.game.GameAddTimeKey
import org.melvorix.bet_constructor.impl.core.domain.models.TeamValue
import org.melvorix.core.domain.usecases.game_state.GetGameStateTrigger_Factory
import org.melvorix.games_section.api.models.GameBonus
import org.platform.app.ApplicationLoader
import players.PlayerModel
import org.platform.app.BettingGamesModule
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import xbet.russianroulette.data.RussianRouletteResponse
import zipsource.EventSource

@RunWith(RobolectricTestRunner::class)
class BettingGamesTest {
    private lateinit var games: BettingGamesModule

    private val server = StandInServer()

    @After
    fun tearDown() = server.stop()

    @Before
    fun setUp() {
        server.start()
        games = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent.bettingGames
    }

    @Test
    fun duelIsBuiltFromAvailablePlayers() = runBlocking {
        val players = games.duelPlayersApi.getAvailablePlayers("Line", 7L, 1, "en").data!!
        val (first, second) = players.partition { it.team == 1 }
        val built = games.duelBuildApi.buildDuelWithRequest(
            "Line", BuildDuelRequest(7L, first.map { it.playerId }, second.take(2).map { it.playerId }, "en")
        )
        assertEquals("5 vs 2", built.data!!.title)
        val refused = games.duelBuildApi.buildDuelWithRequest("Line", BuildDuelRequest(7L, listOf(701L), listOf(701L), "en"))
        assertFalse(refused.success)
    }

    @Test
    fun betConstructorListsGroupedBetsAndCarriesTheExpandedState() = runBlocking {
        val repository = games.betConstructorRepository
        repository.selectPlayer(TeamValue.FIRST, PlayerModel(11L, "A"))
        repository.selectPlayer(TeamValue.SECOND, PlayerModel(12L, "B"))
        repository.selectPlayer(TeamValue.SECOND, PlayerModel(13L, "C"))
        val players = games.getPlayersUseCase.getPlayers()
        assertEquals(listOf(11L, 12L, 13L), players.map { it.playerId })
        val top = games.getSortedBetsUseCase.markBets(1L, players, emptyList())
        assertEquals(listOf("Winner", "Total", "Handicap", "Specials"), top.map { it.name })
        assertEquals(listOf(true, true, true, false), top.map { it.expanded })
        assertEquals("Total over 4.5", top[1].betList[0].name)
        assertEquals("Both teams score (bonus)", top[3].betList[0].name)
        games.saveBetsUseCase.saveBets(top)
        val toggled = games.toggleGroupBetsUseCase.toggleGroupBets(2L)
        assertFalse(toggled[1].expanded)
        assertEquals(toggled, games.getBetsUseCase.getBets())
        games.setExpandedDefaultStateUseCase.setExpandedDefaultState(false)
        val again = games.getSortedBetsUseCase.markBets(1L, players, toggled.reversed())
        assertEquals(listOf(false, false, false, false), again.map { it.expanded })
        assertEquals(listOf(true, false, true, false), games.getSortedBetsUseCase.markBets(1L, players, toggled).map { it.expanded })
        assertEquals(1001L, games.getLastBalanceScenario.getLastBalance().id)
        games.clearBetConstructorUseCase.clearBetConstructor()
        assertTrue(games.getPlayersUseCase.getPlayers().isEmpty())
    }

    @Test
    fun theGameScenariosAnswerFromTheLineGameThatAGameScreenLoaded() = runBlocking {
        val main = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent.main
        main.prefs.edit().putString(UserSession.TOKEN_KEY, "token-7").putLong(UserSession.USER_ID_KEY, 7).commit()
        assertEquals(0L, games.getGameIdScenario())
        val load = GetGameStateTrigger_Factory.create { games.gameDataRepository }.get()
        val game = load(5L)
        assertEquals(5L, games.getGameIdScenario())
        assertEquals(false, games.getGameStatusScenario())
        assertEquals(listOf(1L, 3L, 9L, 10L, 7L, 8L, 100L), games.getGameOptionsScenario().map { it.betId })
        assertEquals(game, games.getGameStateScenario())
        assertEquals(listOf("Team 51", "Team 52"), games.gameSides())
        assertTrue(games.getGameBonusAllowedScenario(5L))
        assertTrue(games.getGameTypeByIdScenario(5L) is OneXGamesTypeCommon.OneXGamesTypeNative)
        assertTrue(games.getGameTypeByIdScenario(99L) is OneXGamesTypeCommon.OneXGamesTypeWeb)
        load(4L)
        assertEquals(4L, games.getGameStateUseCase().value?.id)
        assertEquals(true, games.getGameStatusScenario())
        assertTrue(games.getGameOptionsScenario().isEmpty())
        assertFalse(games.getGameBonusAllowedScenario(4L))
    }

    @Test
    fun diceBetIsPaidByTheCoefficientOfTheChosenFaces() = runBlocking {
        val repository = games.betGameRepository
        val coefficients = repository.loadCoefficients()[0]
        val result = repository.placeBet(listOf(1, 2, 3), 1001L, 10.0, GameBonus())
        assertEquals(if (result.gameResult.win) 10.0 * coefficients[2] else 0.0, result.winSum, 0.01)
        assertEquals(990.0 + result.winSum, result.newBalance, 0.01)
        assertEquals(result.gameResult, repository.getGameResult())
        assertEquals("Choose one to five faces", runCatching { repository.placeBet(listOf(7), 1001L, 1.0, GameBonus()) }.exceptionOrNull()?.message)
    }

    @Test
    fun lineDataIsMappedWithDefaults() {
        val bet = EventSource(betId = 5L, coefficient = 1.5).createBetModel(3L, null, 9L, null, null)
        assertEquals(3_000_005L, bet.id)
        assertEquals("1.500", bet.coeffType)
        assertEquals(KindEnumModel.UNKNOWN, bet.kind)
        assertEquals(0L, bet.teamId)
        assertEquals(null, bet.centerFlag)
        assertEquals(GameAddTimeKey.SECOND_TEAM_CARDS, toGameAddTimeKey("B"))
        assertEquals(GameAddTimeKey.FIRST_TEAM_CARDS, toGameAddTimeKey("P"))
        assertEquals(GameAddTimeKey.UNKNOWN, toGameAddTimeKey("status"))
    }

    @Test
    fun rouletteAnswerIsReadFromShortKeys() {
        val response = Gson().fromJson("""{"AI":4,"BN":0,"ES":[0,1],"SW":2.5}""", RussianRouletteResponse::class.java)
        assertEquals(4L, response.accountId)
        assertEquals(listOf(0, 1), response.bulletStates)
        assertEquals(null, response.gameStatus)
    }
}
