package server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One area's endpoints: an answer (JSON) for a request, or null when the path is not its own. */
interface Endpoints {
    fun handle(method: String, path: String, query: Map<String, String>, auth: String?, body: String): String?
}

/**
 * The server stand-in: one small HTTP server on 127.0.0.1 at the port of the setting
 * `app.server.url`, which the app's ServiceGenerator reads too. Each area lists its endpoints here.
 */
object StandInServer {
    private val endpoints: List<Endpoints> = listOf(
        GamesEndpoints(),
        LineEndpoints(),
    )
    private var server: HttpServer? = null

    @Synchronized
    fun start() {
        if (server != null) return
        val port = java.net.URI(network.ServiceGenerator.serverUrl()).port
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val answer = synchronized(endpoints) {
                    endpoints.firstNotNullOfOrNull {
                        it.handle(exchange.requestMethod, exchange.requestURI.path, query, exchange.requestHeaders.getFirst("Authorization"), body)
                    }
                }
                val bytes = (answer ?: "{\"error\":\"not found\"}").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }
}
