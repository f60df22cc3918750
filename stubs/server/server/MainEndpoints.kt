/*
 * The server stand-in's endpoints of the main screen's session start: users by session
 * token, their profile, balance, limits and agreement, the server clock and the domain checks.
 */
package server

/** One account the stand-in knows, by its session token. */
class MainUser(
    val userId: Long,
    var userProfit: Double = 0.0,
    var countryId: String = "1",
    var currencyId: Long = 1L,
    var countryCode: String = "US",
    var maxCouponSize: Int = 50,
    var verificationStatus: String = "VERIFICATION_SUCCESSFUL",
    var needAgreement: Boolean = false,
    var unreadMessages: Int = 0,
    var favorites: MutableSet<Long> = mutableSetOf(),
    var subscriptions: MutableList<Long> = mutableListOf(),
    var needDepositLock: Boolean = false,
    var needRealityLock: Boolean = false,
    var realityDelayMs: Long = 0L,
    var realityCheckCanceled: Boolean = false,
    var timeLimitMinutes: Int = Int.MAX_VALUE,
    var playedMinutes: Int = 0,
    var pings: MutableList<Long> = mutableListOf(),
    var locationAllowed: Boolean = true,
    var payInBlocked: Boolean = false,
    var payOutBlocked: Boolean = false,
)

class GeoCountryRow(val id: Int, val name: String, val countryCode: String, val currencyId: Long, var allowed: Boolean = true, val phoneCode: String = "", val phoneMask: String = "")

/** The accounts and settings the main endpoints answer from. */
class MainState {
    val users = mutableMapOf<String, MainUser>()
    val allowedSports = mutableListOf(1L, 2L, 3L)
    var clockOffsetSeconds = 0L

    /** The countries in the server's order; only those with an entry in [allowedOrder] are offered, in that order. */
    val countries = mutableListOf<GeoCountryRow>()
    val allowedOrder = mutableListOf<Int>()
    val regions = mutableMapOf<Int, MutableList<Pair<Int, String>>>()
    val cities = mutableMapOf<Int, MutableList<Pair<Int, String>>>()
    val currencies = mutableListOf<Triple<Long, String, String>>()
    val cutCurrencies = mutableMapOf<Int, MutableList<Pair<Long, Boolean>>>()

    /** The tax rate on the net win of bets, by country id; none where absent. */
    val taxRates = mutableMapOf<Int, Double>()
    /** The countries whose tax applies only under conditions, and the VAT rate on the stake by country id. */
    val taxConditional = mutableSetOf<Int>()
    val vatRates = mutableMapOf<Int, Double>()

    /** The country code of each client address. */
    val countryOfAddress = mutableMapOf<String, String>()
}

val mainState = MainState()

fun registerMainEndpoints(server: StandInServer) {
    mainState.users.clear()
    mainState.clockOffsetSeconds = 0L
    listOf(mainState.countries, mainState.allowedOrder, mainState.currencies).forEach { it.clear() }
    listOf(mainState.regions, mainState.cities, mainState.cutCurrencies, mainState.countryOfAddress, mainState.taxRates, mainState.vatRates).forEach { it.clear() }
    mainState.taxConditional.clear()

    fun user(request: Request, answer: (MainUser) -> Response): Response {
        val user = mainState.users[request.headers["Authorization"].orEmpty()]
            ?: return Response.json(mapOf("error" to "unauthorized"), 401)
        if (!user.locationAllowed) return Response.json(mapOf("error" to "location not allowed"), 403)
        return answer(user)
    }

    server.on("GET", "/user/info") { request -> user(request) { Response.json(mapOf("userId" to it.userId, "userProfit" to it.userProfit)) } }
    server.on("GET", "/user/profile") { request ->
        user(request) {
            Response.json(
                mapOf(
                    "id" to it.userId, "countryId" to it.countryId, "currencyId" to it.currencyId, "countryCode" to it.countryCode,
                    "regionId" to 0, "cityId" to 0, "documentTypeId" to 0,
                    "maxCouponSize" to it.maxCouponSize, "verificationStatus" to it.verificationStatus,
                ) + personalFields(it.userId),
            )
        }
    }
    server.on("GET", "/sports/allowed") { Response.json(mainState.allowedSports) }
    server.on("GET", "/bets/subscriptions") { request -> user(request) { Response.json(it.subscriptions) } }
    server.on("GET", "/favorites") { request -> user(request) { Response.json(it.favorites) } }
    server.on("GET", "/time") { Response.json(mapOf("timeSeconds" to System.currentTimeMillis() / 1000 + mainState.clockOffsetSeconds)) }
    server.on("GET", "/domain/check") { Response.json(mapOf("domain" to it.headers["Host"])) }
    server.on("GET", "/domain/cert") { Response.json(mapOf("host" to it.headers["Host"])) }
    server.on("GET", "/domain/proxy") { Response.json(mapOf("via" to it.headers["Via"])) }
    server.on("GET", "/limits/lock-screens") { request ->
        user(request) {
            Response.json(
                mapOf(
                    "needDepositLock" to it.needDepositLock, "needRealityLock" to it.needRealityLock,
                    "realityDelayMs" to it.realityDelayMs, "realityCheckCanceled" to it.realityCheckCanceled,
                ),
            )
        }
    }
    server.on("GET", "/finsecurity/time-limits") { request -> user(request) { Response.json(mapOf("limitExceeded" to (it.playedMinutes >= it.timeLimitMinutes))) } }
    server.on("POST", "/finsecurity/ping") { request ->
        user(request) {
            it.pings += request.query["timeDiff"]?.toLong() ?: 0L
            Response.json(mapOf("pings" to it.pings.size))
        }
    }
    server.on("GET", "/agreement/status") { request -> user(request) { Response.json(mapOf("needAgreement" to it.needAgreement)) } }
    server.on("GET", "/consultant/unread") { request -> user(request) { Response.json(mapOf("count" to it.unreadMessages)) } }

    fun named(rows: List<Pair<Int, String>>?) = Response.json(rows.orEmpty().map { mapOf("id" to it.first, "name" to it.second) })
    server.on("GET", "/geo/countries") {
        Response.json(mainState.countries.map { mapOf("id" to it.id, "name" to it.name, "countryCode" to it.countryCode, "currencyId" to it.currencyId, "phoneCode" to it.phoneCode, "phoneMask" to it.phoneMask) })
    }
    server.on("GET", "/geo/countries/allowed") {
        Response.json(mainState.allowedOrder.mapNotNull { id -> mainState.countries.find { it.id == id } }.map { mapOf("id" to it.id, "allowed" to it.allowed) })
    }
    server.on("GET", "/geo/regions") { named(mainState.regions[it.query["countryId"]?.toInt()]) }
    server.on("GET", "/geo/cities") { named(mainState.cities[it.query["regionId"]?.toInt()]) }
    server.on("GET", "/geo/currencies") { Response.json(mainState.currencies.map { mapOf("id" to it.first, "name" to it.second, "code" to it.third, "symbol" to it.third) }) }
    server.on("GET", "/geo/currencies/cut") { request ->
        Response.json(mainState.cutCurrencies[request.query["countryId"]?.toInt()].orEmpty().map { mapOf("currencyId" to it.first, "top" to it.second) })
    }
    server.on("GET", "/geo/ip") { request ->
        val code = request.query["testGeo"] ?: mainState.countryOfAddress[request.remoteAddress]
        val country = mainState.countries.find { it.countryCode == code }
            ?: return@on Response.json(mapOf("error" to "no country for the address"), 404)
        Response.json(mapOf("countryCode" to country.countryCode, "countryId" to country.id))
    }
    server.on("GET", "/payment/block") { request ->
        user(request) { Response.json(mapOf("blocked" to if (request.query["deposit"] == "true") it.payInBlocked else it.payOutBlocked)) }
    }
    server.on("GET", "/tax/status") { request ->
        val countryId = request.query["countryId"]?.toInt()
        Response.json(mapOf("isTaxEnabled" to (countryId in mainState.taxRates), "isTaxConditional" to (countryId in mainState.taxConditional)))
    }
    server.on("GET", "/tax/calculate") { request ->
        val countryId = request.query["countryId"]?.toInt()
        val rate = mainState.taxRates[countryId] ?: 0.0
        val sum = request.query["sum"]!!.toDouble()
        val win = sum * request.query["coef"]!!.toDouble()
        val tax = (win - sum).coerceAtLeast(0.0) * rate
        fun value(v: Double) = mapOf("value" to v)
        Response.json(mapOf("potentialWinning" to value(win - tax), "tax" to value(tax), "vat" to value(sum * (mainState.vatRates[countryId] ?: 0.0)), "payDiff" to tax))
    }
}
