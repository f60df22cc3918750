package server

/** Registers the cyber section's and the statistics' endpoints: each answers with its result, or the error it failed with, in the API's envelope. */
fun registerCyberStatistic(server: StandInServer) {
    (StatisticEndpoints.routes + CyberSectionEndpoints.routes).forEach { (path, handler) ->
        server.on("GET", path) { request ->
            Response.json(
                runCatching { handler(request.query) }
                    .fold({ mapOf("value" to it, "success" to true) }, { mapOf("success" to false, "error" to it.message) })
            )
        }
    }
}

/**
 * The cyber and statistics endpoints of the server stand-in. The players and teams of a
 * game or stage are derived from its id, so each id has the same data on every call.
 */
object StatisticEndpoints {

    val routes: Map<String, (Map<String, String>) -> Any> = mapOf(
        "/statisticGame/v2/Rating" to ::rating,
        "/statisticGame/v2/RatingSelectors" to { q -> selectors(q.id(), q.selected()) },
        "/statisticGame/v2/StageTable" to ::stageTable,
        "/statisticGame/v2/StageNet" to { q -> stageNet(q.id(), 8, finished = true) },
        "/statisticGame/v2/StageNetPlayoff" to { q -> stageNet(q.id(), 4, finished = false) },
        "/statisticGame/v2/TeamMenu" to { q -> mapOf("items" to teamMenu(q.id()).map { (type, title) -> mapOf("type" to type, "title" to title) }) },
        "/statisticGame/v2/TeamChampMenu" to ::teamChampMenu,
    )

    private val roles = listOf("carry", "mid", "support")
    private val sorts = listOf("rating", "kills")

    private fun Map<String, String>.id() = get("id")?.takeIf { it.isNotBlank() } ?: error("id is required")

    private fun Map<String, String>.selected(): Map<String, String> = get("sel").orEmpty().split(",")
        .filter { it.contains(":") }.associate { it.substringBefore(":") to it.substringAfter(":") }

    private class Player(val name: String, val role: String, val rating: Int, val kills: Int)

    private fun players(gameId: String): List<Player> {
        val seed = gameId.hashCode() and 0xffff
        return (1..12).map { i ->
            Player("Player $i", roles[(seed + i) % roles.size], (seed * i) % 100, (seed + 7 * i) % 30)
        }
    }

    private fun filtered(gameId: String, selected: Map<String, String>): List<Player> =
        players(gameId).filter { selected["role"] == null || it.role == selected["role"] }

    private fun selectors(gameId: String, selected: Map<String, String>): Map<String, Any> {
        val all = players(gameId)
        val shown = filtered(gameId, selected)
        return mapOf(
            "selectors" to mapOf(
                "role" to roles.map { role ->
                    mapOf("name" to role, "selected" to (selected["role"] == role), "count" to all.count { it.role == role })
                },
                "sort" to sorts.map { mapOf("name" to it, "selected" to (selected["sort"] == it), "count" to shown.size) },
            )
        )
    }

    private fun rating(q: Map<String, String>): Map<String, Any> {
        val gameId = q.id()
        val selected = q.selected()
        val rows = filtered(gameId, selected)
            .sortedByDescending { if (selected["sort"] == "kills") it.kills else it.rating }
            .drop(q["skip"]?.toInt() ?: 0).take(q["count"]?.toInt() ?: 10)
        return mapOf(
            "header" to listOf("Player", "Role", "Rating", "Kills"),
            "entries" to rows.map { mapOf("name" to it.name, "values" to listOf(it.role, "${it.rating}", "${it.kills}")) },
            "groups" to rows.groupBy { it.role }.map { (role, list) -> mapOf("title" to role, "size" to list.size) },
            "extras" to listOf(mapOf("name" to "total", "value" to "${filtered(gameId, selected).size}")),
            "selectors" to selectors(gameId, selected),
        )
    }

    private class Result(val home: Int, val away: Int, val homeGoals: Int, val awayGoals: Int)

    /** A round robin of the stage's teams, each match's score derived from the stage id and the pair. */
    private fun stageResults(stageId: String, teams: Int): List<Result> {
        val seed = stageId.hashCode() and 0xffff
        return (0 until teams).flatMap { a -> (a + 1 until teams).map { b -> Result(a, b, (seed + a * 3 + b) % 4, (seed + b * 5 + a) % 3) } }
    }

    private fun stageTable(q: Map<String, String>): Map<String, Any> {
        val stageId = q.id()
        val groups = if (q["cup"] == "true") listOf("Group A", "Group B") else listOf("")
        val teamsPerGroup = 4
        val players = groups.indices.flatMap { g -> (0 until teamsPerGroup).map { t -> "$stageId-${g * teamsPerGroup + t}" } }
        return mapOf(
            "leaderBoardPlayersState" to mapOf(
                "id" to stageId,
                "title" to "Stage $stageId",
                "groups" to groups.mapIndexed { g, key ->
                    val results = stageResults("$stageId$key", teamsPerGroup)
                    key to (0 until teamsPerGroup).map { t ->
                        val own = results.filter { it.home == t || it.away == t }.map {
                            if (it.home == t) it.homeGoals to it.awayGoals else it.awayGoals to it.homeGoals
                        }
                        mapOf(
                            "teamId" to "$stageId-${g * teamsPerGroup + t}",
                            "games" to own.size,
                            "wins" to own.count { it.first > it.second },
                            "draws" to own.count { it.first == it.second },
                            "losses" to own.count { it.first < it.second },
                            "scored" to own.sumOf { it.first },
                            "missed" to own.sumOf { it.second },
                            "points" to own.sumOf { if (it.first > it.second) 3 else if (it.first == it.second) 1 else 0 as Int },
                            "form" to own.map { if (it.first > it.second) "W" else if (it.first == it.second) "D" else "L" },
                        )
                    }.sortedByDescending { it["points"] as Int }.mapIndexed { place, row ->
                        row + ("color" to if (place == 0) "GREEN" else if (place == teamsPerGroup - 1) "RED" else "NONE")
                    }
                }.toMap(),
                "next" to listOf(mapOf("stageId" to "$stageId-next", "title" to "Next stage after $stageId")),
            ),
            "players" to players.map { mapOf("id" to it, "name" to "Team $it", "shortName" to it.takeLast(3), "image" to "$it.png") },
        )
    }

    /** A knock-out bracket of [teams] teams; each round's winners meet in the next one. */
    private fun stageNet(stageId: String, teams: Int, finished: Boolean): Map<String, Any> {
        val seed = stageId.hashCode() and 0xffff
        var names = (1..teams).map { "Team $stageId-$it" }
        val rounds = mutableListOf<Map<String, Any>>()
        while (names.size > 1) {
            val last = names.size == 2
            val games = names.chunked(2).mapIndexed { i, (one, two) ->
                val a = (seed + i + names.size) % 3
                val b = (seed + 2 * i + 1) % 3
                Triple(one, two, if (a == b) a + 1 to b else a to b)
            }
            val done = finished || !last
            rounds += mapOf("title" to if (last) "Final" else "1/${names.size / 2}", "games" to games.map { (one, two, score) ->
                mapOf("teamOne" to one, "teamTwo" to two, "scoreOne" to if (done) score.first else 0, "scoreTwo" to if (done) score.second else 0, "finished" to done)
            })
            names = games.map { (one, two, score) -> if (score.first > score.second) one else two }
        }
        return mapOf("rounds" to rounds)
    }

    private val menuTitles = mapOf(1 to "Last games", 2 to "Table", 3 to "Players", 4 to "Transfers", 5 to "Rating")

    private fun teamMenu(teamId: String): Map<Int, String> = menuTitles.filterKeys { (teamId.hashCode() + it) % 4 != 0 }

    private fun teamChampMenu(q: Map<String, String>): Map<String, Any> {
        val id = q.id()
        return mapOf("sections" to menuTitles.map { (type, name) ->
            mapOf("menuType" to type, "name" to name, "available" to ((q["token"] != null || type != 5) && (id.hashCode() + type) % 3 != 0))
        })
    }
}
