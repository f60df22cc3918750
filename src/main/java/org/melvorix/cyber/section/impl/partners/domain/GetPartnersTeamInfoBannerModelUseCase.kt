/*
 * Fetches the partner banners in the request's language: the API from ServiceGenerator is called
 * with requestParams' language and the response is unwrapped by extractValue.
 */
package org.melvorix.cyber.section.impl.partners.domain

import network.ServiceGenerator
import org.melvorix.cyber.section.impl.partners.data.repository.PartnersApi
import org.melvorix.cyber.section.impl.partners.data.repository.PartnersTeamInfoBannerModel
import requestparams.RequestParamsDataSource

/** The partner teams' banners, from the server. */
class GetPartnersTeamInfoBannerModelUseCase(serviceGenerator: ServiceGenerator, private val requestParams: RequestParamsDataSource) {
    private val api = serviceGenerator.getService(PartnersApi::class)

    /**
     * The language is read on every call, so a change applies from the next call on.
     */
    suspend operator fun invoke(): List<PartnersTeamInfoBannerModel> = api.getBanners(requestParams.getLang()).extractValue()
}
