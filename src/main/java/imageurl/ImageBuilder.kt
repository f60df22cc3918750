package imageurl

/** An image on the server's image host, by its path. */
class ImageBuilder {
    private var path = ""

    fun withPath(path: String): ImageBuilder = apply { this.path = path }

    fun build(): String = "$IMAGE_HOST/${path.trimStart('/')}"

    companion object {
        const val IMAGE_HOST = "http://127.0.0.1:8089"
    }
}
