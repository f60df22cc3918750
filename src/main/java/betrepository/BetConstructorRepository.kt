/*
 * Keeps the bet constructor's state and fetches its bets. selectPlayer puts players into teams.
 * fetchBets posts the first team and the other given players to Constructor/GetBets with a token
 * and returns the raw BetSource list. Groups, group positions, the chosen bet and the expand
 * preference stay in memory. clearBetConstructor resets all of them except the expand preference.
 */
package betrepository

import betgroup.BetZipGroup
import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.bet_constructor.impl.core.domain.models.TeamValue
import players.PlayerModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** A bet that the line server offers for two teams of players. */
data class BetSource(val betId: Long, val param: Double, val coef: Double, val blocked: Boolean = false)

/**
 * firstTeam and secondTeam hold player ids, and lang is sent as a number.
 */
data class BetsRequest(val userId: Long, val lang: Long, val firstTeam: List<Long>, val secondTeam: List<Long>)

interface BetConstructorApi {
    @POST("Constructor/GetBets")
    suspend fun getBets(@Header("Authorization") token: String, @Body request: BetsRequest): List<BetSource>
}

interface BetConstructorRepository {
    fun clearBetConstructor()
    fun getBets(): List<BetZipGroup>
    fun getGroupPositions(): HashMap<Long, Int>
    suspend fun saveBet(betModel: BetModel)
    fun saveBets(bets: List<BetZipGroup>)
    fun setExpandedDefaultState(expandedDefaultState: Boolean)
    fun setGroupPosition(groupId: Long, position: Int)
    suspend fun fetchBets(userId: Long, lang: Long, players: List<PlayerModel>): List<BetSource>
    fun isTopBetsAllowed(): Boolean
    fun getTeam(teamValue: TeamValue): List<PlayerModel>
    fun selectPlayer(teamValue: TeamValue, player: PlayerModel)
    fun getSelectedBet(): BetModel
}

/** The bet constructor's state (teams, groups, chosen bet) and its bets from the line server. */
class BetConstructorRepositoryImpl(serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) :
    BetConstructorRepository {
    private val api = serviceGenerator.getService(BetConstructorApi::class)
    /**
     * One list is made up front for each TeamValue constant, so getValue never throws.
     */
    private val teams = TeamValue.entries.associateWith { mutableListOf<PlayerModel>() }
    private var bets: List<BetZipGroup> = emptyList()
    private val positions = HashMap<Long, Int>()
    private var selectedBet = BetModel.empty()
    private var expandedDefault = true

    override fun clearBetConstructor() {
        teams.values.forEach { it.clear() }
        bets = emptyList()
        positions.clear()
        selectedBet = BetModel.empty()
    }

    override fun getBets() = bets
    /**
     * Returns the live map, not a copy, so changes a caller makes alter the stored positions.
     */
    override fun getGroupPositions() = positions
    override suspend fun saveBet(betModel: BetModel) {
        selectedBet = betModel
    }
    override fun saveBets(bets: List<BetZipGroup>) {
        this.bets = bets
    }
    override fun setExpandedDefaultState(expandedDefaultState: Boolean) {
        expandedDefault = expandedDefaultState
    }
    override fun setGroupPosition(groupId: Long, position: Int) {
        positions[groupId] = position
    }
    /** The first groups open by themselves only while the user keeps groups expanded by default. */
    override fun isTopBetsAllowed() = expandedDefault

    override suspend fun fetchBets(userId: Long, lang: Long, players: List<PlayerModel>): List<BetSource> {
        val first = teams.getValue(TeamValue.FIRST).map { it.playerId }
        // The second team is every given player not already in the first. For example, first [1,
        // 2] with players [2, 3, 4] sends secondTeam [3, 4].
        val request = BetsRequest(userId, lang, first, players.map { it.playerId }.filter { it !in first })
        // The token that withToken hands to the lambda goes into the Authorization header.
        return tokenRefresher.withToken { api.getBets(it, request) }
    }

    /**
     * Returns a copy, so later selections do not change a list already handed out.
     */
    override fun getTeam(teamValue: TeamValue): List<PlayerModel> = teams.getValue(teamValue).toList()
    override fun selectPlayer(teamValue: TeamValue, player: PlayerModel) {
        // The player is first removed from every team, so selecting it for the other team moves it
        // and no player is in two teams. Matching uses PlayerModel's equals.
        teams.values.forEach { it.remove(player) }
        teams.getValue(teamValue) += player
    }
    override fun getSelectedBet() = selectedBet
}
