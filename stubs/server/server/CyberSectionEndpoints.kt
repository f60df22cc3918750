package server

/**
 * The cyber section's endpoints of the server stand-in: top champs and top events of a
 * cyber type, live or line, from the server's own tournament list.
 */
object CyberSectionEndpoints {

    class Champ(val id: Long, val name: String, val sportId: Long, val cyberType: Int, val countries: Set<Int>)

    private val champs = listOf(
        Champ(1, "Dota 2 Pro League", 1, 1, setOf(1, 2)),
        Champ(2, "CS2 Major", 46, 1, setOf(1)),
        Champ(3, "LoL Worlds", 2, 1, setOf(1, 2)),
        Champ(4, "Valorant Champions", 27, 1, setOf(2)),
        Champ(5, "FIFA Virtual Cup", 300, 2, setOf(1, 2)),
        Champ(6, "House Cup", 400, 3, setOf(1, 2)),
    )

    private val startedAt = System.currentTimeMillis() / 1000

    /** A game of a champ; its teams' ids are 10 × the game's id + 1 and + 2. */
    class Event(val id: Long, val champ: Champ, val teamOne: String, val teamTwo: String, val start: Long, val finished: Boolean = false) {
        val teams get() = listOf(id * 10 + 1 to teamOne, id * 10 + 2 to teamTwo)
    }

    /** Three events a champ: the first one started already (live), the others later (line). */
    private fun events(champ: Champ) = (0 until 3).map { k ->
        Event(champ.id * 100 + k, champ, champ.team(2 * k + 1), champ.team(2 * k + 2), startedAt + (k - 1) * 3600L + if (k == 0) 0 else 3600)
    }

    /** A champ's team [n], named after the champ. */
    private fun Champ.team(n: Int) = "${name.take(4).trim()} Team $n"

    /** A champ's finished games (ids x50 to x52), played the day before the stand-in started. */
    private fun finished(champ: Champ) = (0 until 3).map { k ->
        Event(champ.id * 100 + 50 + k, champ, champ.team(2 * k + 1), champ.team(2 * k + 2), startedAt - 86400 + k * 3600L, finished = true)
    }

    /** The game of [id]: a champ's live or upcoming event, a partner's coming game or a finished game; null for none. */
    fun game(id: Long): Event? = champs.find { it.id == id / 100 }?.let { champ ->
        events(champ) + finished(champ) + partners.filter { champ.sportId.toInt() in it.sportIds }.flatMap { partnerEvents(it, champ.sportId) }
    }?.find { it.id == id }

    private fun Event.live() = start <= startedAt

    private fun Map<String, String>.flag(name: String) = get(name) == "true"

    private fun Map<String, String>.int(name: String) = get(name)?.toIntOrNull()

    private fun topChamps(q: Map<String, String>): List<Map<String, Any>> {
        val type = q.int("cyberType") ?: error("cyberType is required")
        return champs.filter { it.cyberType == type && (q.int("country") ?: 0) in it.countries + 0 }
            .filter { champ -> events(champ).any { it.live() == q.flag("live") } }
            .take(q.int("count") ?: champs.size)
            .map { mapOf("id" to it.id, "name" to it.name, "image" to "champ_${it.id}.png", "sportId" to it.sportId) }
    }

    private fun topEvents(q: Map<String, String>): List<Map<String, Any>> {
        val type = q.int("cyberType") ?: error("cyberType is required")
        return champs.filter { it.cyberType == type }.flatMap(::events).filter { it.live() == q.flag("live") }
            .sortedBy { it.start }
            .map { mapOf("id" to it.id, "champName" to it.champ.name, "teamOne" to it.teamOne, "teamTwo" to it.teamTwo, "sportId" to it.champ.sportId, "start" to it.start) }
    }

    private fun topLiveChamps(q: Map<String, String>): List<Map<String, Any>> {
        val country = q.int("country") ?: error("country is required")
        return champs.filter { country in it.countries }
            .map { champ -> champ to events(champ).count { it.live() } }
            .filter { it.second > 0 }.sortedByDescending { it.second }
            .map { (champ, live) -> mapOf("id" to champ.id, "name" to champ.name, "sportId" to champ.sportId, "gamesCount" to live) }
    }

    private class Partner(val name: String, val sportIds: List<Int>, val category: String)

    private val partners = listOf(Partner("Falcons", listOf(1, 46), "Esports club"), Partner("Astra", listOf(2), "Partner team"))

    private val subSports = mapOf(1L to "Dota 2", 46L to "CS2", 2L to "League of Legends", 27L to "Valorant")

    /**
     * A partner's coming games in [subSport]: one against the second team of each upcoming event of
     * that sub-sport's champs, its id 10 × (the partner's place + 1) above the event's.
     */
    private fun partnerEvents(partner: Partner, subSport: Long): List<Event> =
        champs.filter { it.sportId == subSport }.flatMap(::events).filter { !it.live() }.mapIndexed { i, event ->
            Event(event.id + 10L * (partners.indexOf(partner) + 1), event.champ, partner.name, event.teamTwo, event.start - (subSport % 7) * 600 + i)
        }

    /** A partner's coming games in one of its sub-sports. */
    private fun teamEvents(q: Map<String, String>): List<Map<String, Any>> {
        val team = q["team"]?.takeIf { it.isNotBlank() } ?: error("team is required")
        val subSport = q["sportId"]?.toLongOrNull() ?: error("sportId is required")
        val partner = partners.find { it.name == team } ?: return emptyList()
        if (subSport.toInt() !in partner.sportIds || q.flag("live")) return emptyList()
        return partnerEvents(partner, subSport).map { event ->
            // The partner's odds of the event: n/20 to one, n taken from the event's id.
            val n = (event.id % 17 + 3).toInt()
            val common = gcd(n, 20)
            mapOf("id" to event.id, "champName" to event.champ.name, "teamOne" to team, "teamTwo" to event.teamTwo, "sportId" to subSport,
                "timeStart" to event.start,
                "coef" to if (q["cfview"] == "1") String.format(java.util.Locale.ROOT, "%.2f", 1 + n / 20.0) else "${n / common}/${20 / common}")
        }
    }

    private tailrec fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)

    private fun sport(q: Map<String, String>): Map<String, Any> {
        require(q["sportId"] == "40") { "only the cyber sport (40) has sub-sports here" }
        val id = q["subSportId"]?.toLongOrNull() ?: error("subSportId is required")
        return mapOf("id" to id, "name" to (subSports[id] ?: error("no sub-sport $id")))
    }

    /** The finished games of a sub-sport's champs of a cyber type, the latest first; scores from the game id. */
    private fun results(q: Map<String, String>): List<Map<String, Any>> {
        val subSport = q["subSportId"]?.toLongOrNull() ?: error("subSportId is required")
        val type = q.int("cyberType") ?: error("cyberType is required")
        return champs.filter { it.cyberType == type && it.sportId == subSport }.flatMap(::finished).sortedByDescending { it.start }.map { event ->
            mapOf("id" to event.id, "champName" to event.champ.name, "teamOne" to event.teamOne, "teamTwo" to event.teamTwo,
                "scoreOne" to (event.id % 3).toInt(), "scoreTwo" to (event.id % 2).toInt())
        }
    }

    private val regions = listOf("eu", "cis", "asia", "am")

    /** A sub-sport's ranked players: the players of its champs' events, one region each by name. */
    private fun leaderPlayers(subSport: Long): List<Map<String, Any>> =
        champs.filter { it.sportId == subSport }.flatMap(::events).flatMap { listOf(it.teamOne, it.teamTwo) }.distinct()
            .mapIndexed { i, team -> mapOf("name" to "Player ${i + 1}", "team" to team, "points" to 1000 - i * 37, "region" to regions[team.length % regions.size]) }

    private fun leaderBoard(q: Map<String, String>): Map<String, Any> {
        val subSport = q["subSportId"]?.toLongOrNull() ?: error("subSportId is required")
        val players = leaderPlayers(subSport)
        return mapOf(
            "title" to "${subSports[subSport] ?: "Cyber"} leaderboard",
            "regions" to (listOf("all") + regions).associateWith { r -> players.count { r == "all" || it["region"] == r } },
        )
    }

    private fun leaderBoardPlayers(q: Map<String, String>): List<Map<String, Any>> {
        val subSport = q["subSportId"]?.toLongOrNull() ?: error("subSportId is required")
        val region = q["region"] ?: error("region is required")
        return leaderPlayers(subSport).filter { region == "all" || it["region"] == region }
            .mapIndexed { i, p -> p + ("place" to i + 1) }
    }

    /** A game by its id ([game]) with its two teams: finished, live or upcoming; or none. */
    private fun gameDetails(q: Map<String, String>): Map<String, Any> {
        val id = q["id"]?.toLongOrNull() ?: error("id is required")
        val event = game(id) ?: return mapOf("id" to id, "status" to "missing")
        val teams = event.teams.map { (teamId, name) -> mapOf("id" to teamId, "name" to name) }
        return when {
            event.finished -> mapOf("id" to id, "status" to "finished", "teams" to teams)
            event.live() -> mapOf("id" to id, "status" to "live", "teams" to teams)
            else -> mapOf("id" to id, "status" to "upcoming", "startsIn" to event.start - System.currentTimeMillis() / 1000, "teams" to teams)
        }
    }

    val routes: Map<String, (Map<String, String>) -> Any> = mapOf(
        "/cyber/v1/GameDetails" to ::gameDetails,
        "/cyber/v1/Results" to ::results,
        "/statisticGame/v2/LeaderBoard" to ::leaderBoard,
        "/statisticGame/v2/LeaderBoardPlayers" to ::leaderBoardPlayers,
        "/cyber/v1/PartnerBanners" to { _ -> partners.map { mapOf("name" to it.name, "image900x1200" to "partners/${it.name.lowercase()}.png", "categoryName" to it.category, "sportIds" to it.sportIds) } },
        "/cyber/v1/TeamEvents" to ::teamEvents,
        "/cyber/v1/Sport" to ::sport,
        "/cyber/v1/TopChamps" to ::topChamps,
        "/cyber/v1/TopEvents" to ::topEvents,
        "/feed/v2/TopLiveChamps" to ::topLiveChamps,
        "/feed/v1/TopLiveChamps" to ::topLiveChamps,
    )
}
