package server

import com.google.gson.Gson

/**
 * Server stand-in, line part of areas D and F: a small line of three championships with four
 * games each; each game has two teams of five players.
 */
fun registerLine(server: StandInServer) {
    val line = LineEndpoints()
    server.on("GET", "/LineFeed/GetAlternativeInfo") { Response(200, line.alternativeInfo(it.query["gameId"]?.toLongOrNull())) }
}

class LineEndpoints {
    private val gson = Gson()

    private data class Game(val id: Long, val champId: Long, val sport: Long, val first: Long, val second: Long, val finished: Boolean)

    private val champNames = mapOf(1L to "Premier League", 2L to "Serie A", 3L to "NBA")
    private val games = (1L..12L).map { id ->
        val champId = (id - 1) / 4 + 1
        Game(id, champId, if (champId == 3L) 3L else 1L, id * 10 + 1, id * 10 + 2, id % 4 == 0L)
    }

    fun alternativeInfo(gameId: Long?): String {
        val game = games.firstOrNull { it.id == gameId }
        return gson.toJson(games.filter { game != null && it.champId == game.champId && it.id != game.id }.map { alternative(it) })
    }

    private fun alternative(game: Game) = mapOf(
        "sport" to game.sport, "champId" to game.champId, "globalChampId" to game.champId * 100,
        "gameId" to game.id, "champImage" to "champ_${game.champId}.png", "champName" to champNames[game.champId],
        "gameName" to "Team ${game.first} - Team ${game.second}",
        "firstTeamId" to game.first, "firstTeamName" to "Team ${game.first}", "firstTeamImages" to listOf("team_${game.first}.png"),
        "secondTeamId" to game.second, "secondTeamName" to "Team ${game.second}", "secondTeamImages" to listOf("team_${game.second}.png"),
        "isFinished" to game.finished, "gameScore" to if (game.finished) "${game.id % 3}:${game.id % 2}" else "",
        "oppNumber" to 2, "teamNumber" to 1,
    )
}
