package requestparams

/** The parameters that every server request carries: language, partner ref, group, country. */
interface RequestParamsDataSource {
    fun getRequestParams(): Map<String, Any>
    fun getLanguage(): String
    fun getLang(): String = getLanguage()
    fun langId(): String = getLanguage()
    fun getRefId(): Int
    fun getGroupId(): Int
    fun countryId(): Int
    fun getCountryId(): Int = countryId()
    fun getSportId(): Long
    fun token(): String
}

/** Reads the parameters from the app's settings (res/values/settings_e.xml) and the device locale. */
class RequestParamsDataSourceImpl(private val context: android.content.Context) : RequestParamsDataSource {
    private val res get() = context.resources
    override fun getLanguage(): String = java.util.Locale.getDefault().language
    override fun getRefId(): Int = res.getInteger(org.melvorix.client1.R.integer.request_ref_id)
    override fun getGroupId(): Int = res.getInteger(org.melvorix.client1.R.integer.request_group_id)
    override fun countryId(): Int = res.getInteger(org.melvorix.client1.R.integer.request_country_id)
    override fun getSportId(): Long = res.getInteger(org.melvorix.client1.R.integer.request_cyber_sport_id).toLong()
    override fun token(): String = ""
    override fun getRequestParams(): Map<String, Any> =
        mapOf("lng" to getLanguage(), "ref" to getRefId(), "gr" to getGroupId(), "fcountry" to countryId())
}
