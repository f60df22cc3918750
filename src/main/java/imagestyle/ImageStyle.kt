/*
 * Tablets use a 3:1 width to height ratio, phones 2:1.
 */
package imagestyle

/** A tile image's width to height ratio. */
data class ImageStyle(val ratio: Float) {
    companion object {
        fun tablet() = ImageStyle(3f)
        fun phone() = ImageStyle(2f)
    }
}
