/*
 * Fetches a team's events for a given feed kind, sub-sport, opponent name and country by calling
 * the details-events repository. The current coefficient view preferences are passed along with
 * the request.
 */
package org.melvorix.cyber.section.impl.partners.domain

import coefview.CoefViewPrefsRepository
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.impl.partners.data.repository.PartnersTeamDetailsEventsRepository
import teamevents.PartnersTeamEvent

class GetPartnersTeamsTeamEventsUseCase(
    private val coefViewPrefsRepository: CoefViewPrefsRepository,
    private val partnersTeamDetailsEventsRepository: PartnersTeamDetailsEventsRepository
) {
    suspend fun getPartnersTeamEvents(
        feedKind: FeedKind,
        subSportId: Long,
        oppName: String,
        countryId: Int
    ): List<PartnersTeamEvent> {
        // The repository is invoked as a function, and the prefs are fetched again on every call
        // rather than kept here.
        return partnersTeamDetailsEventsRepository(
            feedKind,
            subSportId,
            oppName,
            countryId,
            coefViewPrefsRepository.getCoefViewPrefs()
        )
    }
}
