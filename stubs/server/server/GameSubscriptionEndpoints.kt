/*
 * Stand-in for the game push-subscription API: for one game, the periods and events that
 * can be followed and which of them the user follows. Sports outside SUPPORTED_SPORTS answer
 * UNSUPPORTED_SPORT; while the user is self-excluded (the test's own set-up of [gameSubscriptionState]),
 * changes answer SELF_EXCLUSION.
 */
package server

private val SUPPORTED_SPORTS = setOf(1L, 2L, 3L, 4L)
private val PERIODS = listOf(1L to "Match", 2L to "Second half", 3L to "Before the match")
private val EVENTS = listOf(1L to "Start", 2L to "Goal", 3L to "Final score")

class GameSubscriptionState {
    /** gameId to the (periodId, eventId) pairs followed. */
    val followed = mutableMapOf<Long, MutableSet<Pair<Long, Long>>>()
    var selfExcluded = false
}

/** The state of the game push-subscription stand-in last started. */
var gameSubscriptionState = GameSubscriptionState()

fun gameSubscriptionEndpoints(server: StandInServer) {
    val state = GameSubscriptionState().also { gameSubscriptionState = it }

    fun answer(gameId: Long, sportId: Long): Response = when {
        gameId <= 0 -> Response.json(mapOf("code" to "UNKNOWN_GAME"), 404)
        sportId !in SUPPORTED_SPORTS -> Response.json(mapOf("code" to "UNSUPPORTED_SPORT"), 404)
        else -> {
            val followed = state.followed[gameId].orEmpty()
            Response.json(
                mapOf(
                    "gameId" to gameId,
                    "periods" to PERIODS.map { (periodId, name) ->
                        mapOf(
                            "periodId" to periodId,
                            "name" to name,
                            "events" to EVENTS.map { (eventId, event) ->
                                mapOf("eventId" to eventId, "name" to event, "enabled" to ((periodId to eventId) in followed))
                            },
                        )
                    },
                )
            )
        }
    }

    server.on("GET", "/subscriptions/game") { request ->
        answer(request.query["gameId"]?.toLongOrNull() ?: 0, request.query["sportId"]?.toLongOrNull() ?: 0)
    }
    server.on("POST", "/subscriptions/game") { request ->
        val json = request.json()!!.asJsonObject
        val gameId = json.get("gameId").asLong
        if (state.selfExcluded) return@on Response.json(mapOf("code" to "SELF_EXCLUSION"), 403)
        state.followed[gameId] = json.getAsJsonArray("followed").map { item ->
            val pair = item.asJsonObject
            pair.get("periodId").asLong to pair.get("eventId").asLong
        }.toMutableSet()
        answer(gameId, json.get("sportId").asLong)
    }
}
