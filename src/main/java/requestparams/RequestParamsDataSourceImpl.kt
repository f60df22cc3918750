package requestparams

/** The app's request parameters: partner group 1 (ref 1), Android, English, the session's token. */
class RequestParamsDataSourceImpl(private val token: String = "") : RequestParamsDataSource {
    override fun getGroup(): Int = 1
    override fun getPlatform(): Int = 22
    override fun getRefId(): Int = 1
    override fun getCountryId(): Int = 1
    override fun getLang(): String = "en"
    override fun langId(): Int = 1
    override fun getSportId(): Long = 0L
    override fun token(): String = token
    override fun getRequestParams(): Map<String, Any> =
        mapOf("ref" to getRefId(), "gr" to getGroup(), "country" to getCountryId(), "lng" to getLang())
}
