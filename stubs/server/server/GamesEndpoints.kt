/*
 * Server stand-in for betting and the mini-games: accounts, single bets and their sale, and the games server.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.math.round
import kotlin.random.Random

/** The games server's state, made anew at each start. */
var gamesState = GamesEndpoints()

/**
 * Server stand-in for betting and the mini-games: the user's accounts and the games server (scratch card, MoreLess,
 * Apple Fortune) and the line's players duel. Each user whom the main server signed in
 * (Authorization header) gets two accounts; a session that it doesn't know holds none. Rounds are
 * drawn at random and paid by their coefficients against the account's money; a round played with a
 * bonus costs nothing, and each bonus is played once.
 */
fun registerGames(server: StandInServer) {
    val games = GamesEndpoints().also { gamesState = it }
    val paths = listOf("/Account/Balances", "/Games/Main/ScratchCard/MakeBetGame") +
        listOf("MakeBetGame", "GetActiveGame", "MakeAction").map { "/Games/Main/MoreLess/$it" } +
        listOf("MakeBetGame", "GetActiveGame", "MakeAction", "GetCurrentWin").map { "/Games/Main/AppleFortune/$it" } +
        listOf("/MakeBet/PlaceBet", "/MakeBet/PlacePromoBet", "/Coupon/SaleBet", "/Coupon/GetBetHistory") +
        listOf("Line", "Live").flatMap { listOf("/$it/MbGetAvailablePlayersForDuel", "/$it/MbBuildDuel") }
    server.on("GET", "/Games/Main/GetGameItems") { request ->
        val game = GamesEndpoints.CATALOG.firstOrNull { it["id"] == request.query["gameId"]?.toLongOrNull() }
        // Game id 0 is the whole catalogue (the games section's list).
        Response.json(GamesEndpoints.CATALOG.filter { request.query["gameId"] == "0" || it["categoryId"] == game?.get("categoryId") })
    }
    paths.forEach { path ->
        val handler = { request: Request ->
            synchronized(games) {
                Response(200, games.handle(request.path, request.query, request.headers["Authorization"], request.body))
            }
        }
        server.on("GET", path, handler)
        server.on("POST", path, handler)
    }
}

class GamesEndpoints {
    private val gson = Gson()
    private val users = HashMap<String, User>()

    private class Account(val id: Long, var money: Double, val currencySymbol: String, val name: String)

    private class Round(val gameId: String, val account: Account, val betSum: Double) {
        var step = 0
        var state = ACTIVE
        var winSum = 0.0
        val numbers = ArrayList<Int>()
        val opened = ArrayList<Int>()
    }

    private class User(seed: Int, signedInByMainServer: Boolean) {
        val random = Random(seed)
        val accounts = if (signedInByMainServer) mutableListOf(Account(1001, 1000.0, "$", "Main"), Account(1002, 25.0, "$", "Second")) else mutableListOf()
        /** The bonuses that rounds were played with. */
        val playedBonuses = HashSet<Long>()
        var moreLess: Round? = null
        var appleFortune: Round? = null
        var rounds = 0
        val placedBets = ArrayList<String>()
        /** Promo codes not yet spent, with the stake that each pays. */
        val promoCodes = hashMapOf("WELCOME10" to 10.0)
        /** Bets by id: account, stake still in play, coefficient. */
        val bets = HashMap<String, Triple<Account, Double, Double>>()
    }

    private fun user(auth: String?) = users.getOrPut(auth ?: "") { User((auth ?: "").hashCode(), auth in mainState.users) }

    /** The accounts of the user of session [auth]; a caller that empties the list leaves the user without accounts (no endpoint closes one). */
    fun accounts(auth: String): MutableList<*> = synchronized(this) { user(auth).accounts }

    fun handle(path: String, query: Map<String, String>, auth: String?, body: String): String {
        val user = user(auth)
        val json = if (body.isBlank()) JsonObject() else gson.fromJson(body, JsonObject::class.java)
        return when {
            path == "/Account/Balances" -> gson.toJson(user.accounts.map {
                mapOf("id" to it.id, "money" to it.money, "currencySymbol" to it.currencySymbol, "name" to it.name)
            })
            path == "/Games/Main/ScratchCard/MakeBetGame" -> envelope { scratchCard(user, json) }
            path == "/MakeBet/PlaceBet" -> placeBet(user, json)
            path == "/MakeBet/PlacePromoBet" -> placePromoBet(user, json)
            path == "/Coupon/SaleBet" -> saleBet(user, json)
            path == "/Coupon/GetBetHistory" -> gson.toJson(mapOf("success" to true, "data" to user.bets.entries.sortedBy { it.key.drop(1).toInt() }.map { (id, bet) ->
                mapOf("betId" to id, "betSum" to bet.second, "coefficient" to bet.third, "saleSum" to money(bet.second * SALE_SHARE), "currencySymbol" to bet.first.currencySymbol)
            }))
            path.startsWith("/Games/Main/MoreLess/") -> envelope { moreLess(user, path.substringAfterLast('/'), json) }
            path.startsWith("/Games/Main/AppleFortune/") -> envelope { appleFortune(user, path.substringAfterLast('/'), json) }
            path.endsWith("/MbGetAvailablePlayersForDuel") ->
                gson.toJson(mapOf("data" to players(query.getValue("gameId").toLong()).map {
                    mapOf("playerId" to it.first, "playerName" to it.second, "team" to it.third)
                }, "success" to true))
            else -> buildDuel(json)
        }
    }

    private fun envelope(block: () -> Any): String = try {
        gson.toJson(mapOf("value" to block(), "success" to true))
    } catch (e: GameError) {
        gson.toJson(mapOf("success" to false, "error" to e.message))
    }

    private class GameError(message: String) : Exception(message)

    /** Takes the stake from the account, unless the round is played with a bonus ([json]'s bonusId) not played before. */
    private fun bet(user: User, accountId: Long, betSum: Double, json: JsonObject): Account {
        val account = user.accounts.firstOrNull { it.id == accountId } ?: throw GameError("Account $accountId not found")
        val bonusId = json["bonusId"]?.asLong ?: 0L
        if (betSum <= 0.0) throw GameError("Bet sum must be positive")
        if (bonusId != 0L) {
            if (!user.playedBonuses.add(bonusId)) throw GameError("Bonus $bonusId is already played")
            return account
        }
        if (betSum > account.money) throw GameError("Insufficient funds")
        account.money = money(account.money - betSum)
        return account
    }

    private fun money(value: Double) = round(value * 100) / 100

    private fun pay(round: Round, coefficient: Double, state: Int) {
        round.winSum = money(round.betSum * coefficient)
        round.account.money = money(round.account.money + round.winSum)
        round.state = state
    }

    private fun scratchCard(user: User, json: JsonObject): Any {
        val betSum = json["betSum"].asDouble
        val account = bet(user, json["accountId"].asLong, betSum, json)
        val fields = List(9) { user.random.nextInt(1, 6) }
        val best = fields.groupingBy { it }.eachCount().filter { it.value >= 3 }.keys.maxOrNull()
        val winSum = if (best == null) 0.0 else money(betSum * SCRATCH_COEFFICIENTS[best])
        account.money = money(account.money + winSum)
        return mapOf("fields" to fields, "winSum" to winSum, "betSum" to betSum, "newBalance" to account.money, "accountId" to account.id)
    }

    private fun moreLessAnswer(round: Round): Any {
        val current = round.numbers.last()
        return mapOf(
            "gameId" to round.gameId, "numbers" to round.numbers, "actionNumber" to round.step,
            "gameStatus" to round.state, "betSum" to round.betSum, "winSum" to round.winSum,
            "coefficients" to listOf(moreCoefficient(current), moreCoefficient(101 - current)),
            "newBalance" to round.account.money, "accountId" to round.account.id,
        )
    }

    /** Pays 97% of the fair odds that the next number (1..100) is above [current]. */
    private fun moreCoefficient(current: Int) = if (current >= 100) 0.0 else money(0.97 * 100 / (100 - current))

    private fun moreLess(user: User, action: String, json: JsonObject): Any = when (action) {
        "MakeBetGame" -> {
            if (user.moreLess?.state == ACTIVE) throw GameError("A game is already active")
            val round = Round("ml-${++user.rounds}", bet(user, json["accountId"].asLong, json["betSum"].asDouble, json), json["betSum"].asDouble)
            round.numbers += user.random.nextInt(1, 101)
            user.moreLess = round
            moreLessAnswer(round)
        }
        "GetActiveGame" -> moreLessAnswer(user.moreLess?.takeIf { it.state == ACTIVE } ?: throw GameError("No active game"))
        else -> {
            val round = user.moreLess?.takeIf { it.state == ACTIVE } ?: throw GameError("No active game")
            val current = round.numbers.last()
            val next = user.random.nextInt(1, 101)
            val more = json["userChoice"].asInt == 1
            round.numbers += next
            round.step++
            if ((more && next > current) || (!more && next < current)) {
                pay(round, if (more) moreCoefficient(current) else moreCoefficient(101 - current), WON)
            } else {
                round.state = LOST
            }
            moreLessAnswer(round)
        }
    }

    private fun appleAnswer(round: Round): Any = mapOf(
        "gameId" to round.gameId, "accountId" to round.account.id, "betSum" to round.betSum,
        "actionNumber" to round.step, "gameStatus" to round.state, "coefficients" to APPLE_COEFFICIENTS,
        "openedColumns" to round.opened, "winSum" to round.winSum, "newBalance" to round.account.money,
    )

    private fun appleFortune(user: User, action: String, json: JsonObject): Any {
        if (action == "MakeBetGame") {
            if (user.appleFortune?.state == ACTIVE) throw GameError("A game is already active")
            val betSum = json["betSum"].asDouble
            user.appleFortune = Round("af-${++user.rounds}", bet(user, json["walletId"].asLong, betSum, json), betSum)
            return appleAnswer(user.appleFortune!!)
        }
        val round = user.appleFortune?.takeIf { it.state == ACTIVE } ?: throw GameError("No active game")
        when (action) {
            "MakeAction" -> {
                if (json["actionStep"].asInt != round.step) throw GameError("Wrong step ${json["actionStep"].asInt}")
                val column = json["choiceColumnPosition"].asInt
                if (column !in 0 until APPLE_COLUMNS) throw GameError("Wrong column $column")
                round.opened += column
                if (column == user.random.nextInt(APPLE_COLUMNS)) {
                    round.state = LOST
                } else if (++round.step == APPLE_COEFFICIENTS.size) {
                    pay(round, APPLE_COEFFICIENTS.last(), WON)
                }
            }
            "GetCurrentWin" -> {
                if (round.step == 0) throw GameError("Nothing to take yet")
                pay(round, APPLE_COEFFICIENTS[round.step - 1], WON)
            }
        }
        return appleAnswer(round)
    }

    /** A single bet: refused over the account's money, and once placed, again only when the user approves. */
    private fun placeBet(user: User, json: JsonObject): String {
        val key = "${json["gameId"].asLong}/${json["betId"].asLong}/${json["param"].asDouble}"
        val sum = json["sum"].asDouble
        val account = user.accounts.firstOrNull { it.id == json["accountId"].asLong }
        val error = when {
            account == null -> "Unknown" to "Account not found"
            sum > account.money -> "InsufficientFunds" to "Insufficient funds"
            key in user.placedBets && !json["approved"].asBoolean -> "BetExistsError" to "This bet is already placed"
            else -> null
        }
        if (error != null) return gson.toJson(mapOf("success" to false, "errorCode" to error.first, "error" to error.second))
        account!!.money = money(account.money - sum)
        user.placedBets += key
        user.bets["B${user.placedBets.size}"] = Triple(account, sum, json["coef"].asDouble)
        return gson.toJson(mapOf("success" to true, "data" to mapOf(
            "betId" to "B${user.placedBets.size}", "balanceId" to account.id, "newBalance" to account.money, "coefficient" to json["coef"].asDouble,
        )))
    }

    /** A promo code pays the stake once; the bet is kept on the main account. */
    private fun placePromoBet(user: User, json: JsonObject): String {
        val account = user.accounts.firstOrNull()
            ?: return gson.toJson(mapOf("success" to false, "errorCode" to "Unknown", "error" to "Account not found"))
        val stake = user.promoCodes.remove(json["promoCode"].asString)
            ?: return gson.toJson(mapOf("success" to false, "errorCode" to "Unknown", "error" to "Promo code not found"))
        user.placedBets += "${json["gameId"].asLong}/${json["betId"].asLong}/${json["param"].asDouble}"
        user.bets["B${user.placedBets.size}"] = Triple(account, stake, json["coef"].asDouble)
        return gson.toJson(mapOf("success" to true, "data" to mapOf(
            "betId" to "B${user.placedBets.size}", "balanceId" to account.id, "newBalance" to account.money, "coefficient" to json["coef"].asDouble,
        )))
    }

    /** Buys a bet back: the offer is 90% of the stake in play; selling part of it sells that share of the stake. */
    private fun saleBet(user: User, json: JsonObject): String {
        val betId = json["betId"].asString
        val (account, stake, coef) = user.bets[betId]
            ?: return gson.toJson(mapOf("success" to false, "error" to "Bet $betId can't be sold"))
        val offer = money(stake * SALE_SHARE)
        val sum = json["saleSum"].asDouble
        if (sum <= 0.0 || sum > offer) return gson.toJson(mapOf("success" to false, "error" to "The offer is $offer"))
        val remaining = money(stake * (1 - sum / offer))
        account.money = money(account.money + sum)
        if (remaining > 0.0) user.bets[betId] = Triple(account, remaining, coef) else user.bets.remove(betId)
        return gson.toJson(mapOf("success" to true, "data" to mapOf("paid" to sum, "newBalance" to account.money, "remainingStake" to remaining)))
    }

    private fun players(gameId: Long) = (1..10).map { Triple(gameId * 100 + it, "Player $it", if (it <= 5) 1 else 2) }

    private fun buildDuel(json: JsonObject): String {
        val gameId = json["gameId"].asLong
        val first = json["firstTeam"].asJsonArray.map { it.asLong }
        val second = json["secondTeam"].asJsonArray.map { it.asLong }
        val known = players(gameId).map { it.first }.toSet()
        val error = when {
            first.isEmpty() || second.isEmpty() -> "Each team needs a player"
            first.any { it in second } -> "A player is in both teams"
            !known.containsAll(first + second) -> "Unknown player"
            else -> null
        }
        return if (error != null) {
            gson.toJson(mapOf("success" to false, "errorCode" to "Unknown", "error" to error))
        } else {
            gson.toJson(mapOf("data" to mapOf("duelGameId" to gameId * 1000 + (first + second).sum() % 1000,
                "title" to "${first.size} vs ${second.size}"), "success" to true))
        }
    }

    companion object {
        /** The games of the games section that the app plays: instant (cards) and step-by-step games. */
        val CATALOG = listOf(
            Triple(1L, "Scratch card", 1L), Triple(2L, "More or less", 2L), Triple(3L, "Apple Fortune", 2L),
        ).map { (id, name, category) -> mapOf("id" to id, "name" to name, "categoryId" to category) }
        const val SALE_SHARE = 0.9
        const val ACTIVE = 1
        const val LOST = 2
        const val WON = 3
        private const val APPLE_COLUMNS = 4
        private val SCRATCH_COEFFICIENTS = doubleArrayOf(0.0, 2.0, 3.0, 5.0, 10.0, 20.0)
        private val APPLE_COEFFICIENTS = (1..5).map { round(0.97 / Math.pow(0.75, it.toDouble()) * 100) / 100 }
    }
}
