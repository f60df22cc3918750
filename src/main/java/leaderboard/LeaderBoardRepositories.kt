/*
 * Fetches leaderboards and ranked players through a Retrofit service that ServiceGenerator builds,
 * unwrapping each ApiResponse with extractValue. LeaderBoardRepository also remembers in memory
 * which region position is chosen for each sub-sport. That choice lasts only as long as the
 * repository instance. The players repository keeps no state.
 */
package leaderboard

import network.ApiResponse
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query
import service.ApiService

/** A sub-sport's leaderboard: its title and how many players each region ranks. */
class LeaderBoardInfo(val title: String, val regions: Map<String, Int>)

/** A ranked player of a region. */
class LeaderBoardPlayer(val place: Int, val name: String, val team: String, val points: Int)

@ApiService
interface LeaderBoardApi {
    @GET("statisticGame/v2/LeaderBoard")
    suspend fun getLeaderBoard(@Query("subSportId") subSportId: Long, @Query("sportId") sportId: Long): ApiResponse<LeaderBoardInfo>

    @GET("statisticGame/v2/LeaderBoardPlayers")
    suspend fun getPlayers(
        @Query("subSportId") subSportId: Long, @Query("sportId") sportId: Long, @Query("region") region: String
    ): ApiResponse<List<LeaderBoardPlayer>>
}

class LeaderBoardRepository(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(LeaderBoardApi::class)
    /**
     * Keyed only by subSportId, so the same sub-sport under different sports shares one choice.
     */
    private val selectedRegions = mutableMapOf<Long, Int>()

    suspend fun getLeaderBoard(subSportId: Long, sportId: Long): LeaderBoardInfo = api.getLeaderBoard(subSportId, sportId).extractValue()

    /**
     * With no choice made yet, the first position, 0, is returned.
     */
    fun selectedRegion(subSportId: Long): Int = selectedRegions[subSportId] ?: 0

    fun selectRegion(subSportId: Long, position: Int) {
        // A later call for the same sub-sport overwrites the earlier position.
        selectedRegions[subSportId] = position
    }
}

class LeaderBoardPlayersRepository(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(LeaderBoardApi::class)

    /**
     * The region string is sent as it is in the query.
     */
    suspend fun getPlayers(subSportId: Long, sportId: Long, region: String): List<LeaderBoardPlayer> =
        api.getPlayers(subSportId, sportId, region).extractValue()
}
