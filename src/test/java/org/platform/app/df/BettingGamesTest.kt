/*
 * Calls the betting-games module directly with a signed-in user, without screens. A duel is built
 * from available players and refused when one player is on both sides. The bet constructor keeps
 * selected players and groups bets, and its expanded state persists across save, toggle and
 * default changes. The line-data mappers fill in defaults.
 */
package org.platform.app.df

import betting.zip.mapper.createBetModel
import betting.zip.mapper.toGameAddTimeKey
import dueldata.BuildDuelRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.melvorix.betting.core.zip.model.bet.KindEnumModel
import org.melvorix.betting.core.zip.model.zip.game.GameAddTimeKey
import org.melvorix.bet_constructor.impl.core.domain.models.TeamValue
import players.PlayerModel
import org.platform.app.BettingGamesModule
import org.platform.app.LaunchedAppTest
import zipsource.EventSource

class BettingGamesTest : LaunchedAppTest() {
    /**
     * A getter, so every access reads the current app's module.
     */
    private val games: BettingGamesModule get() = app.bettingGames

    @Before
    fun signInUser() {
        signIn()
    }

    @Test
    fun duelIsBuiltFromAvailablePlayers() = runBlocking {
        // Available players of game 7. partition puts team 1 in first and everyone else in second.
        val players = games.duelPlayersApi.getAvailablePlayers("Line", 7L, 1, "en").data!!
        val (first, second) = players.partition { it.team == 1 }
        val built = games.duelBuildApi.buildDuelWithRequest(
            "Line", BuildDuelRequest(7L, first.map { it.playerId }, second.take(2).map { it.playerId }, "en")
        )
        // The title counts players per side: all of team 1, which is 5, against the two taken from
        // the other side.
        assertEquals("5 vs 2", built.data!!.title)
        // The same player on both sides is refused as success false, not an exception.
        val refused = games.duelBuildApi.buildDuelWithRequest("Line", BuildDuelRequest(7L, listOf(701L), listOf(701L), "en"))
        assertFalse(refused.success)
    }

    @Test
    fun betConstructorListsGroupedBetsAndCarriesTheExpandedState() = runBlocking {
        val repository = games.betConstructorRepository
        repository.selectPlayer(TeamValue.FIRST, PlayerModel(11L, "A"))
        repository.selectPlayer(TeamValue.SECOND, PlayerModel(12L, "B"))
        // Both second-team picks are kept; getPlayers returns all three in selection order.
        repository.selectPlayer(TeamValue.SECOND, PlayerModel(13L, "C"))
        val players = games.getPlayersUseCase.getPlayers()
        assertEquals(listOf(11L, 12L, 13L), players.map { it.playerId })
        val top = games.getSortedBetsUseCase.markBets(1L, players, emptyList())
        assertEquals(listOf("Winner", "Total", "Handicap", "Specials"), top.map { it.name })
        // With no earlier groups passed, the first three groups come out expanded and Specials
        // collapsed.
        assertEquals(listOf(true, true, true, false), top.map { it.expanded })
        assertEquals("Total over 4.5", top[1].betList[0].name)
        assertEquals("Both teams score (bonus)", top[3].betList[0].name)
        games.saveBetsUseCase.saveBets(top)
        // Toggling group id 2 collapses the second group, Total. getBets returns the toggled list,
        // so the toggle stores its result.
        val toggled = games.toggleGroupBetsUseCase.toggleGroupBets(2L)
        assertFalse(toggled[1].expanded)
        assertEquals(toggled, games.getBetsUseCase.getBets())
        games.setExpandedDefaultStateUseCase.setExpandedDefaultState(false)
        // After the default turns false, earlier groups given in reversed order leave every group
        // collapsed. Given in their own order, they keep the toggled states true, false, true,
        // false.
        val again = games.getSortedBetsUseCase.markBets(1L, players, toggled.reversed())
        assertEquals(listOf(false, false, false, false), again.map { it.expanded })
        assertEquals(listOf(true, false, true, false), games.getSortedBetsUseCase.markBets(1L, players, toggled).map { it.expanded })
        // Clearing removes the selected players as well.
        games.clearBetConstructorUseCase.clearBetConstructor()
        assertTrue(games.getPlayersUseCase.getPlayers().isEmpty())
    }

    @Test
    fun lineDataIsMappedWithDefaults() {
        val bet = EventSource(betId = 5L, coefficient = 1.5).createBetModel(3L, null, 9L, null, null)
        // Worked example: with first argument 3 and betId 5, the id is 3 × 1,000,000 + 5 =
        // 3,000,005.
        assertEquals(3_000_005L, bet.id)
        // The coefficient 1.5 is written with three decimals.
        assertEquals("1.500", bet.coeffType)
        // Fields not given fall back: kind becomes UNKNOWN, teamId 0, and centerFlag null.
        assertEquals(KindEnumModel.UNKNOWN, bet.kind)
        assertEquals(0L, bet.teamId)
        assertEquals(null, bet.centerFlag)
        assertEquals(GameAddTimeKey.SECOND_TEAM_CARDS, toGameAddTimeKey("B"))
        assertEquals(GameAddTimeKey.FIRST_TEAM_CARDS, toGameAddTimeKey("P"))
        // A key the mapper does not know gives UNKNOWN.
        assertEquals(GameAddTimeKey.UNKNOWN, toGameAddTimeKey("status"))
    }
}
