/*
 * Reads leaderboard data for a sub-sport and sport and shapes it for the screen: title, region
 * counts, whether any players exist, and sorted, formatted player rows. Every call fetches again
 * through a repository; nothing is cached here. The region tab is stored in the repository per
 * sub-sport.
 */
package providers

import leaderboard.LeaderBoardPlayer
import leaderboard.LeaderBoardPlayersRepository
import leaderboard.LeaderBoardRepository

/** The leaderboard screen's title. */
class LeaderBoardInteractor(private val repository: LeaderBoardRepository) {
    suspend fun title(subSportId: Long, sportId: Long): String = repository.getLeaderBoard(subSportId, sportId).title
}

/** How many players each region ranks; no region with players means an empty leaderboard. */
class LeaderBoardUseCase(private val repository: LeaderBoardRepository) {
    suspend operator fun invoke(subSportId: Long, sportId: Long): Map<String, Int> = repository.getLeaderBoard(subSportId, sportId).regions
}

/** The region tab that the user chose last for a sub-sport. */
class LeaderBoardRegionSelection(private val repository: LeaderBoardRepository) {
    fun selected(subSportId: Long): Int = repository.selectedRegion(subSportId)

    fun select(subSportId: Long, position: Int) = repository.selectRegion(subSportId, position)
}

/** The sub-sports whose leaderboard has players in some region. */
class LeaderBoardPlayersCheck(private val repository: LeaderBoardRepository) {
    /**
     * True if any region's count is above zero; an empty map or all zeros gives false.
     */
    suspend fun hasPlayers(subSportId: Long, sportId: Long): Boolean = repository.getLeaderBoard(subSportId, sportId).regions.values.any { it > 0 }
}

/** The players of one region's list, best first. */
class LeaderBoardRegionPlayers(private val repository: LeaderBoardPlayersRepository) {
    /**
     * sortedBy is stable, so players sharing a place keep the repository's order.
     */
    suspend fun players(subSportId: Long, sportId: Long, region: String): List<LeaderBoardPlayer> =
        repository.getPlayers(subSportId, sportId, region).sortedBy { it.place }
}

/** A region's players, as the rows of its list. */
class LeaderBoardPlayersUseCase(private val repository: LeaderBoardPlayersRepository) {
    /**
     * Place 1, name A, team B and 30 points give "1. A (B)  30", with two spaces before the
     * points.
     */
    suspend operator fun invoke(subSportId: Long, sportId: Long, region: String): List<String> =
        LeaderBoardRegionPlayers(repository).players(subSportId, sportId, region).map { "${it.place}. ${it.name} (${it.team})  ${it.points}" }
}
