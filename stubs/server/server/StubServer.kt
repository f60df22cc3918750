package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the product's server: one small HTTP server on 127.0.0.1, at the port of the
 * setting [PORT_PROPERTY] that the app's ServiceGenerator reads too. Each area registers its
 * endpoints below; every answer is computed from the request and the server's own data.
 */
object StubServer {
    const val PORT_PROPERTY = "stub.server.port"
    private const val DEFAULT_PORT = 8089
    private var server: HttpServer? = null
    private val gson = Gson()

    @Synchronized
    fun start() {
        if (server != null) return
        val port = System.getProperty(PORT_PROPERTY)?.toInt() ?: DEFAULT_PORT
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            (StatisticEndpoints.routes + CyberSectionEndpoints.routes).forEach { (path, handler) -> route(path, handler) }
            start()
        }
    }

    private fun HttpServer.route(path: String, handler: (Map<String, String>) -> Any) =
        createContext(path) { exchange -> exchange.answer(runCatching { handler(exchange.query()) }) }

    private fun HttpExchange.query(): Map<String, String> = requestURI.rawQuery.orEmpty().split("&")
        .filter { it.contains("=") }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun HttpExchange.answer(result: Result<Any>) {
        val envelope = result.fold(
            { mapOf("data" to it, "success" to true) },
            { mapOf("success" to false, "error" to it.message) }
        )
        val body = gson.toJson(envelope).toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(200, body.size.toLong())
        responseBody.use { it.write(body) }
    }
}
