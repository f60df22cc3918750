/*
 * Loads the promo settings from the server. The repository builds the API once from the
 * ServiceGenerator. Each call sends the ref id and the language from RequestParamsDataSource as
 * query parameters and returns the PromoSettings that the view model turns into list rows.
 */
package org.melvorix.promo.impl.settings.data

import additional.PromoAdditionalItem
import evdevel.PromoEvdeVelCardItem
import network.ServiceGenerator
import org.melvorix.promotions.news.impl.presentation.levels.adapter.delegates.LevelItem
import promoitems.PromoSimpleItem
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query

/** The partner's promo offers: plain ones, the horizontal extras, the bonus games (none where the partner has no games) and the user's levels. */
class PromoSettings(
    val simple: List<PromoSimpleItem>,
    val additional: List<PromoAdditionalItem>,
    val games: List<PromoEvdeVelCardItem>,
    val levels: List<LevelItem>,
)

interface PromoSettingsApi {
    @GET("Promo/GetPromoSettings")
    suspend fun getPromoSettings(@Query("ref") refId: Int, @Query("lng") lang: String): PromoSettings
}

class PromoSettingsRepository(serviceGenerator: ServiceGenerator, private val requestParamsDataSource: RequestParamsDataSource) {
    /**
     * Built once when the repository is created, not on each call.
     */
    private val api = serviceGenerator.getService(PromoSettingsApi::class)

    /**
     * Ref id and language are read again on every call, so a changed language applies to the next
     * load.
     */
    suspend fun getPromoSettings(): PromoSettings = api.getPromoSettings(requestParamsDataSource.getRefId(), requestParamsDataSource.getLang())
}
