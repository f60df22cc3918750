/*
 * Stand-in for the authenticator API: the operations that other devices ask the user to
 * confirm, their one-time codes and the confirm, decline, report and unregister answers. State is
 * kept in memory; [AuthenticatorState.ask] plays the other device that asks (a test's own set-up).
 */
package server

import java.util.UUID

class AuthenticatorOperation(
    val guid: String,
    val type: String,
    var status: String,
    val code: Int,
    val os: String,
    val device: String,
    val location: String,
    val createdAt: Long,
    val expiresAt: Long,
)

class AuthenticatorState {
    var secret: String = UUID.randomUUID().toString()
    val operations = mutableListOf<AuthenticatorOperation>()
    val reports = mutableListOf<Pair<String, String>>()

    /** An ACTIVE operation past its expiry answers as EXPIRED. */
    fun current(): List<AuthenticatorOperation> {
        val now = System.currentTimeMillis()
        operations.filter { it.status == "ACTIVE" && it.expiresAt <= now }.forEach { it.status = "EXPIRED" }
        return operations.sortedByDescending { it.createdAt }
    }

    /** A six-digit code bound to the registration's secret and the operation. */
    fun codeFor(guid: String): Int = Math.floorMod((secret + guid).hashCode(), 1_000_000)

    /** Another device asks the user to confirm an operation of [type]. */
    fun ask(type: String, device: String = "", lifetimeSeconds: Long = 120L): AuthenticatorOperation {
        val guid = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        return AuthenticatorOperation(guid, type, "ACTIVE", codeFor(guid), "ANDROID", device, "", now, now + lifetimeSeconds * 1000)
            .also { operations += it }
    }
}

/** The state of the authenticator stand-in last started. */
var authenticatorState = AuthenticatorState()

fun authenticatorEndpoints(server: StandInServer) {
    val state = AuthenticatorState().also { authenticatorState = it }
    fun find(request: Request): AuthenticatorOperation? {
        val guid = request.json()?.asJsonObject?.get("guid")?.asString
        return state.current().firstOrNull { it.guid == guid }
    }

    server.on("GET", "/authenticator/operations") { Response.json(state.current()) }
    fun answer(status: String): (Request) -> Response = { request ->
        val operation = find(request)
        when {
            operation == null -> Response.json(mapOf("error" to "unknown operation"), 404)
            operation.status != "ACTIVE" -> Response.json(mapOf("error" to "operation is ${operation.status}"), 409)
            else -> Response.json(operation.apply { this.status = status })
        }
    }
    server.on("POST", "/authenticator/confirm", answer("CONFIRMED"))
    server.on("POST", "/authenticator/decline", answer("DECLINED"))
    server.on("POST", "/authenticator/report") { request ->
        val operation = find(request)
        if (operation == null) {
            Response.json(mapOf("error" to "unknown operation"), 404)
        } else {
            state.reports += operation.guid to request.json()!!.asJsonObject.get("message").asString
            // A reported operation can no longer be confirmed.
            if (operation.status == "ACTIVE") operation.status = "DECLINED"
            Response.json(mapOf("message" to "Report ${state.reports.size} received, the operation is blocked"))
        }
    }
    server.on("POST", "/authenticator/unregister") {
        val result = mapOf("unregistrationGuid" to UUID.randomUUID().toString(), "secret" to state.secret)
        state.operations.clear()
        state.secret = UUID.randomUUID().toString()
        Response.json(result)
    }
}
