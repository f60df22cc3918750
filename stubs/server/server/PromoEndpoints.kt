/*
 * Server stand-in: the referral program (the users a partner brought in) and the
 * background videos of the screens (rules and files), the promo offers and ticket winners, the favourite games' changes, the search of a special event's games.
 */
package server

/** Each partner (ref) has brought in users 1..(ref % 5 + 6); every third is blocked, every other active. */
fun registerPromo(server: StandInServer) {
    server.on("GET", "/Referral/GetReferrals") { request ->
        val ref = request.query["ref"]?.toLongOrNull() ?: return@on Response.json(mapOf("error" to "ref is needed"), 400)
        Response.json((1..(ref % 5 + 6)).map { i ->
            mapOf(
                "id" to ref * 1000 + i, "registered" to 1_700_000_000L + i * 86_400L,
                "status" to when { i % 3 == 0L -> "BLOCKED"; i % 2 == 0L -> "ACTIVE"; else -> "INACTIVE" },
                "betSum" to i * 12.5,
            )
        })
    }
    server.on("GET", "/BackgroundVideo/GetRules") { request ->
        val prefix = request.query["prefix"].orEmpty()
        if (prefix.isBlank()) return@on Response.json(mapOf("Error" to "prefix is needed"))
        Response.json(mapOf("data" to listOf("SMALL", "MEDIUM", "LARGE").flatMap { size ->
            listOf(
                mapOf("key" to "\$${size}_VIDEO", "value" to "${prefix}_${size.lowercase()}.mp4"),
                mapOf("key" to "\$${size}_PREVIEW", "value" to "${prefix}_${size.lowercase()}.png"),
            )
        }))
    }
    /** A file's content is made from its name: a stand-in for the video host. */
    server.on("GET", "/BackgroundVideo/File") { request ->
        val name = request.query["name"].orEmpty()
        if (name.isBlank()) Response(404, "") else Response(200, "file $name")
    }
    /** The partner's promo offers; only partners with an odd ref have bonus games. A user's level n gives n * (ref + 4) tickets. */
    server.on("GET", "/Promo/GetPromoSettings") { request ->
        val ref = request.query["ref"]?.toIntOrNull() ?: return@on Response.json(mapOf("error" to "ref is needed"), 400)
        fun items(first: Int, titles: List<String>) = titles.mapIndexed { i, title -> mapOf("id" to first + i, "title" to title) }
        Response.json(mapOf(
            "simple" to items(1, listOf("Cashback", "Birthday bonus", "Promo codes")),
            "additional" to items(10, listOf("Accumulator of the day", "Bet insurance")),
            "games" to if (ref % 2 == 1) items(20, listOf("Lucky wheel", "Scratch card")) else emptyList(),
            "levels" to (1..3).map { mapOf("level" to it, "tickets" to it * (ref + 4)) },
        ))
    }
    /**
     * The ticket draw's winners of partner ref: its referrals that aren't blocked (as above), user i holding
     * i * (ref + 4) tickets' points; the most points wins the phone (the highlighted row), the others ten times
     * their points. Partners with an odd ref don't show full names.
     */
    server.on("GET", "/Promo/GetTicketWinners") { request ->
        val ref = request.query["ref"]?.toLongOrNull() ?: return@on Response.json(mapOf("error" to "ref is needed"), 400)
        val winners = (1..(ref % 5 + 6)).filter { it % 3 != 0L }.sortedByDescending { it }.mapIndexed { place, i ->
            val points = i * (ref + 4)
            mapOf(
                "transaction" to ref * 100_000 + i, "ticket" to ref * 1000 + i, "userName" to "user${ref * 1000 + i}",
                "prize" to if (place == 0) "Phone" else "${points * 10}", "fio" to "Referral $i", "points" to points,
                "highlighted" to (place == 0), "showTicket" to true, "showUserName" to true, "showPrize" to true,
                "showFio" to (ref % 2 == 0L), "showPoints" to true,
            )
        }
        Response.json(winners)
    }
    /** A favourite game is added, or removed when it is one already; an added game says whether the user follows its bets. */
    server.on("POST", "/favorites/change") { request ->
        val user = mainState.users[request.headers["Authorization"].orEmpty()] ?: return@on Response.json(mapOf("error" to "unauthorized"), 401)
        val gameId = request.query["gameId"]?.toLongOrNull() ?: return@on Response.json(mapOf("error" to "gameId is needed"), 400)
        val added = user.favorites.add(gameId) || !user.favorites.remove(gameId)
        Response.json(mapOf("added" to added, "subscribe" to (added && gameId in user.subscriptions)))
    }
    /** Special event e has eight games: each team meets the team (e mod 7) + 1 places on, in groups A to D. */
    server.on("GET", "/SpecialEvent/Search") { request ->
        val eventId = request.query["eventId"]?.toIntOrNull() ?: return@on Response.json(mapOf("error" to "eventId is needed"), 400)
        val query = request.query["query"].orEmpty().trim()
        if (query.isEmpty()) return@on Response.json(mapOf("error" to "query is needed"), 400)
        val games = TEAMS.indices.map { i ->
            mapOf(
                "id" to eventId * 100L + i, "champName" to "Group ${'A' + i % 4}",
                "teamOne" to TEAMS[i], "teamTwo" to TEAMS[(i + eventId % 7 + 1) % TEAMS.size],
            )
        }
        Response.json(games.filter { game -> game.values.drop(1).any { it.toString().contains(query, ignoreCase = true) } })
    }
}

private val TEAMS = listOf("Argentina", "Brazil", "France", "Germany", "Spain", "Italy", "England", "Portugal")
