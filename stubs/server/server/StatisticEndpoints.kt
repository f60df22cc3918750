package server

/**
 * The cyber and statistics endpoints of the server stand-in (area E). The players and teams of a
 * game or stage are derived from its id, so each id has the same data on every call.
 */
object StatisticEndpoints {

    val routes: Map<String, (Map<String, String>) -> Any> = mapOf(
        "/statisticGame/v2/Rating" to ::rating,
        "/statisticGame/v2/RatingSelectors" to { q -> selectors(q.id(), q.selected()) },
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
}
