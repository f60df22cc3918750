package utils.icons

/** Builds the address of an icon image on the image host: the app's server, set where AppComponent makes its ServiceGenerator. */
object IconUrls {
    var host: String = ""

    fun buildUrl(imageId: Int, styleName: String): String = "$host/static/icons/$styleName/$imageId.png"
}
