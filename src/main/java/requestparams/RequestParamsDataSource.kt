package requestparams

/** The parameters that every server request carries: who asks, from where and in which language. */
interface RequestParamsDataSource {
    /** The partner group of the app. */
    fun getGroup(): Int

    fun getPlatform(): Int

    fun getRefId(): Int

    fun getCountryId(): Int

    fun getLang(): String

    fun langId(): Int

    fun getSportId(): Long

    /** The signed-in user's token, empty when nobody is signed in. */
    fun token(): String

    /** All of the above that a request's query takes, by query name. */
    fun getRequestParams(): Map<String, Any>
}
