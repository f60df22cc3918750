/*
 * Server stand-in, area F: the referral program (the users a partner brought in).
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
}
