/*
 * Asks the partners API for one feed item by sport and sub-sport id, suspends until the response
 * arrives, and unwraps it with extractValue.
 */
package sportsdomain

import network.ServiceGenerator
import org.melvorix.cyber.section.impl.partners.data.repository.PartnersApi
import sportsmodel.FeedItem

/** A sub-sport of a sport, by their ids. */
class GetSportSimpleByIdUseCase(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(PartnersApi::class)

    suspend operator fun invoke(sportId: Long, subSportId: Long): FeedItem = api.getSport(sportId, subSportId).extractValue()
}
