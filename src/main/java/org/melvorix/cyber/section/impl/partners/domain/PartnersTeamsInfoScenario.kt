/*
 * Builds one team info model for each banner model returned by the banner use case. For each
 * banner, it gathers line-feed events across all of that banner's sport ids and sorts them by
 * start time. It also looks up a simple sport item for each id. The profile country id is read
 * once and reused for every events request.
 */
package org.melvorix.cyber.section.impl.partners.domain

import com.melvorix.onexuser.domain.usecases.GetProfileCountryIdUseCase
import coefview.CoefViewPrefsRepository
import org.melvorix.betting.core.zip.domain.model.FeedKind
import sportsdomain.GetSportSimpleByIdUseCase
import sportsmodel.FeedItem
import teamevents.PartnersTeamEvent
import teaminfo.TeamInfoModel
import java.util.Comparator

class PartnersTeamsInfoScenario(
    private val getPartnersTeamsTeamEventsUseCase: GetPartnersTeamsTeamEventsUseCase,
    private val getProfileCountryIdUseCase: GetProfileCountryIdUseCase,
    private val getSportSimpleByIdUseCase: GetSportSimpleByIdUseCase,
    private val getPartnersTeamInfoBannerModelUseCase: GetPartnersTeamInfoBannerModelUseCase
) {
    suspend operator fun invoke(): List<TeamInfoModel> {
        // Read once before the loop, and the Long result is narrowed to Int for the events use
        // case.
        val countryId = getProfileCountryIdUseCase().toInt()
        val listTeamInfo =
            getPartnersTeamInfoBannerModelUseCase().map { partnersTeamInfoBannerModel ->
                val events = mutableListOf<PartnersTeamEvent>()
                // Requests run one after another, and results are appended so events from every
                // sport end up in one list.
                partnersTeamInfoBannerModel.sportIds.forEach { id ->
                    events.addAll(
                        getPartnersTeamsTeamEventsUseCase.getPartnersTeamEvents(
                            FeedKind.LINE,
                            id.toLong(),
                            partnersTeamInfoBannerModel.name,
                            countryId
                        )
                    )
                }
                // Lists with zero or one event skip sorting; longer lists are ordered by ascending
                // start time.
                if (events.size > 1) events.sortWith(EventComparator())
                val mainSports = mutableListOf<FeedItem>()
                // mainSports follows the same order as sportIds, so the two lists line up index by
                // index.
                partnersTeamInfoBannerModel.sportIds.forEach {
                    mainSports.add(getSportSimpleByIdUseCase(40L, it.toLong()))
                }
                TeamInfoModel(
                    partnersTeamDetailsEvent = events,
                    name = partnersTeamInfoBannerModel.name,
                    image900x1200 = partnersTeamInfoBannerModel.image900x1200,
                    categoryName = partnersTeamInfoBannerModel.categoryName,
                    sportIds = partnersTeamInfoBannerModel.sportIds,
                    sports = mainSports
                )
            }
        return listTeamInfo
    }

    private class EventComparator : Comparator<PartnersTeamEvent> {
        override fun compare(o1: PartnersTeamEvent, o2: PartnersTeamEvent): Int {
            // Because sortWith is stable, events with equal start times keep their fetch order.
            return compareValues(o1.timeStart, o2.timeStart)
        }
    }
}
