/*
 * Supplies the parameters that server requests carry. Each is fixed at construction except the
 * token, which a lambda yields on every call. With the defaults, getRequestParams gives ref 1, gr
 * 1, country 0 and lng en, in that order.
 */
package requestparams

/**
 * Parameters that server requests carry: the partner group and reference of the app, the client
 * platform, the user's country and language, the sport of a sports list, and the signed-in user's
 * token (empty when nobody is signed in).
 */
class RequestParamsDataSource(
    private val group: Int = 1,
    private val platform: Int = ANDROID,
    private val refId: Int = 1,
    private val countryId: Int = 0,
    private val lang: String = "en",
    private val langId: Int = 1,
    private val sportId: Long = 0L,
    private val token: () -> String = { "" },
) {
    fun getGroup(): Int = group

    fun getPlatform(): Int = platform

    fun getRefId(): Int = refId

    fun getCountryId(): Int = countryId

    fun getLang(): String = lang

    fun langId(): Int = langId

    fun getSportId(): Long = sportId

    // Invokes the lambda each time, so the token reflects the current sign-in rather than the one
    // at construction.
    fun token(): String = token.invoke()

    /** The parameters that a request's query takes, by query name. */
    fun getRequestParams(): Map<String, Any> =
        mapOf("ref" to refId, "gr" to group, "country" to countryId, "lng" to lang)

    companion object {
        const val ANDROID = 22
    }
}
