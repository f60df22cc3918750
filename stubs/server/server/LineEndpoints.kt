/*
 * Server stand-in, the line: alternative games, bet types, bet-constructor bets.
 */
package server

import com.google.gson.Gson

/**
 * Server stand-in, the line: a small line of three championships with four
 * games each; each game has two teams of five players.
 */
fun registerLine(server: StandInServer) {
    val line = LineEndpoints()
    server.on("GET", "/LineFeed/GetAlternativeInfo") { Response(200, line.alternativeInfo(it.query["gameId"]?.toLongOrNull())) }
    server.on("GET", "/LineFeed/GetEvents") { Response.json(LineEndpoints.EVENTS.map { (id, group, name, sort) ->
        mapOf("id" to id, "groupId" to group, "name" to name, "sort" to sort, "isBonus" to (group == 4L)) }) }
    server.on("GET", "/LineFeed/GetEventGroups") { Response.json(LineEndpoints.GROUPS.map { (id, name) -> mapOf("id" to id, "name" to name, "status" to 0) }) }
    server.on("GET", "/LineFeed/GetGameZip") { request ->
        line.gameZip(request.query["gameId"]?.toLongOrNull())?.let { Response.json(it) } ?: Response(404, "")
    }
    server.on("POST", "/Constructor/GetBets") { request ->
        val json = request.json()!!.asJsonObject
        Response.json(line.constructorBets(json["firstTeam"].asJsonArray.map { it.asLong }, json["secondTeam"].asJsonArray.map { it.asLong }))
    }
}

class LineEndpoints {
    private val gson = Gson()

    private data class Game(val id: Long, val champId: Long, val sport: Long, val first: Long, val second: Long, val finished: Boolean)

    companion object {
        data class Event(val id: Long, val group: Long, val name: String, val sort: Int)

        val EVENTS = listOf(
            Event(1, 1, "W1", 1), Event(3, 1, "W2", 2), Event(9, 2, "Total over ()", 3), Event(10, 2, "Total under ()", 4),
            Event(7, 3, "Handicap 1 ()", 5), Event(8, 3, "Handicap 2 ()", 6), Event(100, 4, "Both teams score", 7),
        )
        val GROUPS = listOf(1L to "Winner", 2L to "Total", 3L to "Handicap", 4L to "Specials")
    }

    private val champNames = mapOf(1L to "Premier League", 2L to "Serie A", 3L to "NBA")
    private val games = (1L..12L).map { id ->
        val champId = (id - 1) / 4 + 1
        Game(id, champId, if (champId == 3L) 3L else 1L, id * 10 + 1, id * 10 + 2, id % 4 == 0L)
    }

    fun alternativeInfo(gameId: Long?): String {
        val game = games.firstOrNull { it.id == gameId }
        return gson.toJson(games.filter { game != null && it.champId == game.champId && it.id != game.id }.map { alternative(it) })
    }

    /**
     * Bets on a duel of two teams of players: a team's strength is the sum of its players' form
     * (id % 10 + 1); winner odds follow the strengths with a 5% margin, totals and handicaps
     * follow the team sizes. No bets while a team is empty.
     */
    fun constructorBets(first: List<Long>, second: List<Long>): List<Map<String, Any>> {
        if (first.isEmpty() || second.isEmpty()) return emptyList()
        val firstStrength = first.sumOf { it % 10 + 1 }.toDouble()
        val secondStrength = second.sumOf { it % 10 + 1 }.toDouble()
        val firstWinChance = firstStrength / (firstStrength + secondStrength)
        fun coef(p: Double) = Math.round(0.95 / p * 100) / 100.0
        val total = (first.size + second.size) * 1.5
        val handicap = (second.size - first.size).toDouble()
        fun bet(id: Long, param: Double, coef: Double) = mapOf("betId" to id, "param" to param, "coef" to coef)
        return listOf(
            bet(1, 0.0, coef(firstWinChance)), bet(3, 0.0, coef(1 - firstWinChance)),
            bet(9, total, 1.9), bet(10, total, 1.9),
            bet(7, handicap, coef(0.5)), bet(8, -handicap, coef(0.5)),
            bet(100, 0.0, coef(firstWinChance * (1 - firstWinChance) * 2)),
        )
    }

    /**
     * A game with its bets: a line game, or else the cyber section's game of that id (its champ and
     * teams); the same odds as a duel of the two teams' captains (the team ids); no bets can be
     * placed on a finished game.
     */
    fun gameZip(gameId: Long?): Map<String, Any>? {
        val game = games.firstOrNull { it.id == gameId }
            ?: return gameId?.let(CyberSectionEndpoints::game)?.let { zip(it.id, it.champ.sportId, it.champ.name, it.teams, it.finished) }
        return zip(game.id, game.sport, champNames.getValue(game.champId), listOf(game.first, game.second).map { it to "Team $it" }, game.finished)
    }

    private fun zip(id: Long, sport: Long, champName: String, teams: List<Pair<Long, String>>, finished: Boolean): Map<String, Any> {
        val (one, two) = teams
        return mapOf(
            "id" to id, "sportId" to sport, "champName" to champName,
            "teamOne" to one.second, "teamTwo" to two.second, "finished" to finished,
            "events" to constructorBets(listOf(one.first), listOf(two.first)).map {
                mapOf("betId" to it["betId"], "coefficient" to it["coef"], "param" to it["param"], "canBet" to !finished)
            },
        )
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
