/*
 * Builds the query maps of statistics requests. Both builders return read-only maps keyed by the
 * server's short parameter names.
 */
package statisticparams

/** The query of a statistics request for a stage. */
object RequestParamsCreator {
    fun create(id: String, lang: String, refId: Int, groupId: Int): Map<String, Any> =
        mapOf("id" to id, "lng" to lang, "ref" to refId, "gr" to groupId)
}

/** The query of a statistics request for a team; the token only when the user is signed in. */
object RequestParamsFactory {
    /**
     * The token entry is added only for a non-empty token. An empty token gives three entries, and
     * any other, even whitespace, gives four. The + builds a new map.
     */
    fun create(teamId: String, countryId: Int, langId: Int, token: String): Map<String, Any> =
        mapOf("id" to teamId, "fcountry" to countryId, "lng" to langId) + if (token.isNotEmpty()) mapOf("token" to token) else emptyMap()
}
