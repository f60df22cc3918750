/*
 * Loads stage tables from the statistic server and keeps them in memory. StageTableApi declares
 * two GET calls. The regular and top-championship remote sources wrap the same API and differ only
 * in the cup flag they send. The DTOs leave fields nullable where the server may omit them.
 * StageTableLocalDataSource caches tables per StageId and holds the chosen groups. shouldReload
 * reports whether neither cache holds a stage, and clearStageTable makes that true again.
 */
package app.stage.table.data

import stagedomain.StageTitleModel
import stagedomain.CustomStageTable
import stagedomain.StageGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiResponse
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query
import service.ApiService
import stagedomain.StageTable
import app.stage.models.StageId
import java.util.concurrent.ConcurrentHashMap

/** The server's stage-table answer: the table's state and the teams (players) it names. */
class StageTableResponse(val leaderBoardPlayersState: StageTableStateDto?, val players: List<StageTeamDto>?)

/**
 * groups maps each group's key to its rows. next lists the titles of the following stages, which
 * the mapper copies to nextStageTitles.
 */
class StageTableStateDto(val id: String?, val title: String?, val groups: Map<String, List<StageRowDto>>?, val next: List<StageTitleModel>?)

/**
 * One row as sent. teamId links to a StageTeamDto by id, and every missing count becomes -1 in the
 * mapper.
 */
class StageRowDto(
    val teamId: String, val color: String?, val games: Int?, val wins: Int?, val draws: Int?, val losses: Int?,
    val scored: Int?, val missed: Int?, val points: Int?, val form: List<String>?
)

class StageTeamDto(val id: String, val name: String?, val shortName: String?, val image: String?)

/**
 * Every field may be absent; the mapper replaces each missing one with an empty string, list or
 * map.
 */
class CustomStageTableResponse(
    val optionName: String?, val scoreBoardOptionName: String?, val titles: List<String>?,
    val players: Map<String, List<String>>?, val gamesCount: Map<String, Int>?, val filterTitles: List<String>?
)

@ApiService
interface StageTableApi {
    /**
     * cup is false when StageTableRemoteDataSource calls and true when
     * TopChampStageTableRemoteDataSource calls; the other four parameters pass through unchanged.
     */
    @GET("statisticGame/v2/StageTable")
    suspend fun getStageTable(
        @Query("id") id: String, @Query("lng") lang: String, @Query("sportId") sportId: Long, @Query("fcountry") countryId: Int,
        @Query("cup") cup: Boolean
    ): ApiResponse<StageTableResponse>

    @GET("statisticGame/v2/CustomStageTable")
    suspend fun getCustomStageTable(
        @Query("id") id: String, @Query("lng") lang: String, @Query("sportId") sportId: Long, @Query("fcountry") countryId: Int,
        @Query("cup") cup: Boolean
    ): ApiResponse<CustomStageTableResponse>
}

class StageTableRemoteDataSource(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(StageTableApi::class)
    suspend fun getStageTable(id: String, lang: String, sportId: Long, countryId: Int) =
        api.getStageTable(id, lang, sportId, countryId, false)
    suspend fun getCustomStageTable(id: String, lang: String, sportId: Long, countryId: Int) =
        api.getCustomStageTable(id, lang, sportId, countryId, false)
}

class TopChampStageTableRemoteDataSource(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(StageTableApi::class)
    suspend fun getTopChampStageTable(id: String, lang: String, sportId: Long, countryId: Int) =
        api.getStageTable(id, lang, sportId, countryId, true)
    suspend fun getTopChampCustomStageTable(id: String, lang: String, sportId: Long, countryId: Int) =
        api.getCustomStageTable(id, lang, sportId, countryId, true)
}

/** The stage tables loaded so far and the groups chosen, in memory. */
class StageTableLocalDataSource {
    /**
     * The key is the StageId, so a Regular and a Cup with the same string id are cached apart:
     * data class equality includes the subclass.
     */
    private val tables = ConcurrentHashMap<StageId, StageTable>()
    private val customTables = ConcurrentHashMap<StageId, CustomStageTable>()
    /**
     * A StateFlow keeps only the latest list and does not re-emit when it is set to a list equal
     * to the current one.
     */
    private val groups = MutableStateFlow<List<StageGroup>>(emptyList())

    fun observeStageGroups(): Flow<List<StageGroup>> = groups
    fun setStageGroups(list: List<StageGroup>) { groups.value = list }
    /**
     * True only when neither the regular nor the custom table is cached, so either one alone
     * counts as loaded.
     */
    fun shouldReload(stageId: StageId): Boolean = !tables.containsKey(stageId) && !customTables.containsKey(stageId)
    /**
     * Empty when no regular table is cached; a cached custom table alone gives no next titles.
     */
    fun getNextStageTitleModels(stageId: StageId): List<StageTitleModel> = tables[stageId]?.nextStageTitles.orEmpty()
    /**
     * Removes both kinds together, which makes shouldReload true for the stage again.
     */
    fun clearStageTable(stageId: StageId) {
        tables.remove(stageId)
        customTables.remove(stageId)
    }
    fun getStageTable(stageId: StageId): StageTable? = tables[stageId]
    fun putStageTable(stageId: StageId, table: StageTable) { tables[stageId] = table }
    fun getCustomStageTable(stageId: StageId): CustomStageTable? = customTables[stageId]
    fun putCustomStageTable(stageId: StageId, table: CustomStageTable) { customTables[stageId] = table }
}
