/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver) that answers the app's API calls from the request and its own
 * state. Each feature registers its endpoints in a file of its own and adds one line to [ENDPOINT_GROUPS].
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/** The features' endpoint registrations: one line per feature, each function in the feature's own file. */
val ENDPOINT_GROUPS: List<(StandInServer) -> Unit> = listOf(
    ::authenticatorEndpoints,
    ::gameSubscriptionEndpoints,
    ::profileEndpoints,
    ::registerGames,
    ::registerLine,
    ::registerPromo,
    ::registerMainEndpoints,
    ::registerCyberStatistic,
    RegistrationSecurityEndpoints.install,
)

class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String, val remoteAddress: String = "") {
    /** The body parsed as JSON, or null when it is empty. */
    fun json() = if (body.isBlank()) null else JsonParser.parseString(body)
}

/** [bytes] is what is sent: the body's text unless a binary answer (an image) is given. */
class Response(val status: Int, val body: String, val bytes: ByteArray = body.toByteArray()) {
    companion object {
        private val gson = Gson()

        fun json(value: Any?, status: Int = 200) = Response(status, gson.toJson(value))
    }
}

class StandInServer {
    private val routes = mutableMapOf<Pair<String, String>, (Request) -> Response>()
    private var http: HttpServer? = null

    /** Answers [method] requests to [path] (without query; a last part "*" stands for any) with [handler]. */
    fun on(method: String, path: String, handler: (Request) -> Response) {
        routes[method to path] = handler
    }

    /** Starts on a free port and points the app's setting (the system property) at it; returns the port. */
    fun start(): Int {
        ENDPOINT_GROUPS.forEach { it(this) }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
        http = server
        System.setProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        return server.address.port
    }

    fun stop() {
        http?.stop(0)
        http = null
        System.clearProperty(SERVER_URL_PROPERTY)
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() }
        val request = Request(exchange.requestMethod, uri.path, query, headers, exchange.requestBody.reader().readText(), exchange.remoteAddress.address.hostAddress)
        val handler = routes[request.method to request.path] ?: routes[request.method to request.path.substringBeforeLast('/') + "/*"]
        val response = try {
            handler?.invoke(request) ?: Response(404, "{\"error\":\"no endpoint ${request.method} ${request.path}\"}")
        } catch (e: Exception) {
            Response(500, Response.json(mapOf("error" to e.toString())).body)
        }
        val bytes = response.bytes
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The setting that the app's network.ServiceGenerator reads too. */
        const val SERVER_URL_PROPERTY = "melvorix.server.url"
    }
}
