/*
 * The server stand-in's endpoints of the main screen's session jobs (area A): users by session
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
    var timeLimitMinutes: Int = Int.MAX_VALUE,
    var playedMinutes: Int = 0,
    var pings: MutableList<Long> = mutableListOf(),
    var locationAllowed: Boolean = true,
)

/** The accounts and settings the main endpoints answer from. */
class MainState {
    val users = mutableMapOf<String, MainUser>()
    val allowedSports = mutableListOf(1L, 2L, 3L)
    var clockOffsetSeconds = 0L
}

val mainState = MainState()

fun registerMainEndpoints(server: StandInServer) {
    mainState.users.clear()
    mainState.clockOffsetSeconds = 0L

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
                ),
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
                    "realityDelayMs" to it.realityDelayMs, "realityCheckCanceled" to false,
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
}
