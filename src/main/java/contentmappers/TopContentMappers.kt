/*
 * Builds the request parameters for top championships and top events, and maps the server's
 * nullable models to screen items. Each builder adds page, country and feed values to the base
 * parameters. The mappers turn missing ids and times into 0 and missing text into empty strings.
 */
package contentmappers

import brarimex.BrariMexPage
import brarimex.CyberChampItem
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import feedkind.ChampFeedType
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import topcontent.TopContentItem
import topeventmodels.TopEventItem

/** A top championship as the server sends it. */
class RemoteChamp(val id: Long?, val name: String?, val image: String?, val sportId: Long?)

/** A top event as the server sends it. */
class RemoteEvent(val id: Long?, val champName: String?, val teamOne: String?, val teamTwo: String?, val sportId: Long?, val start: Long?)

/**
 * In map plus, later keys win. If requestParams already has "country" to 1 and countryId is 7, the
 * result holds 7.
 */
fun createTopChampsRequestParams(requestParams: Map<String, Any>, page: BrariMexPage, countryId: Int, champsCount: Int): Map<String, Any> =
    requestParams + mapOf("cyberType" to page.type, "country" to countryId, "count" to champsCount)

/**
 * The country comes from the profile and "live" is true only for FeedKind.LIVE. Keys already in
 * requestParams are overwritten.
 */
fun createTopEventsRequestParams(
    requestParams: Map<String, Any>,
    feedKind: FeedKind,
    profile: ProfileShortInfoModel,
    popularPage: Boolean,
    coefView: EnCoefView,
    page: BrariMexPage
): Map<String, Any> = requestParams + mapOf(
    "cyberType" to page.type, "live" to (feedKind == FeedKind.LIVE), "userId" to profile.id,
    "country" to profile.countryId, "popular" to popularPage, "cfview" to coefView.id
)

/** The sport's name comes from the screen's sports; a champ of another sport has none. */
fun RemoteChamp.toCyberChampItem(champFeedType: ChampFeedType, sports: List<TopContentItem>, page: BrariMexPage) = CyberChampItem(
    id = id ?: 0L,
    name = name.orEmpty(),
    image = image.orEmpty(),
    sportId = sportId ?: 0L,
    sportName = sports.find { it.id == sportId }?.name.orEmpty(),
    live = champFeedType == ChampFeedType.LIVE,
    page = page
)

/**
 * Fields map by position. A null start becomes 0L, and a null team name becomes "".
 */
fun RemoteEvent.toTopEventItem(feedKind: FeedKind) = TopEventItem(
    id ?: 0L, champName.orEmpty(), teamOne.orEmpty(), teamTwo.orEmpty(), sportId ?: 0L, start ?: 0L, feedKind
)
