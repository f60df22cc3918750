package requestparams

/** Parameters every games request carries: the partner group and the client platform. */
class RequestParamsDataSource(private val group: Int = 1, private val platform: Int = ANDROID) {
    fun getGroup(): Int = group

    fun getPlatform(): Int = platform

    companion object {
        const val ANDROID = 22
    }
}
