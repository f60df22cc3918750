/*
 * Builds an image URL by joining the server URL system property, or a local default host, to the
 * path with exactly one slash between them.
 */
package imageurl

import network.ServiceGenerator

/** An image on the server's image host (the app's server), by its path. */
class ImageBuilder {
    private var path = ""

    fun withPath(path: String): ImageBuilder = apply { this.path = path }

    fun build(): String =
        (System.getProperty(ServiceGenerator.SERVER_URL_PROPERTY) ?: DEFAULT_HOST).trimEnd('/') + "/" + path.trimStart('/')

    private companion object {
        const val DEFAULT_HOST = "http://127.0.0.1:8080/"
    }
}
