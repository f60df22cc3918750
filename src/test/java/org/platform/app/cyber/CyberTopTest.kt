/*
 * Checks how cyber top data, fetched through the cyber module from the server, is mapped by
 * mapScenarioResult into CyberTopContent, which is either a list of items or an empty state. map
 * fixes the module's config, resources and providers, and lets each test vary only the result, the
 * page, the tablet flag and the popular flag. The last test changes the remote config at run time,
 * so it must make its two live-champ requests in the order shown.
 */
package org.platform.app.cyber

import org.platform.app.LaunchedAppTest
import brarimex.BrariMexPage
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import cyber.top.ui.ChampSectionItem
import cyber.top.ui.GameItem
import cyber.top.ui.mapScenarioResult
import gamespage.CyberGamesPage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.cyber.section.impl.top.domain.CyberTopDomain
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieButtonState
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import topcontent.CyberTopContent
import topcontent.TopContentItem
import virtualsport.VirtualSportItem

/** The cyber top data from the server stand-in, mapped into the top screen's items. */
class CyberTopTest : LaunchedAppTest() {

    private val module get() = app.cyberStatistic

    /**
     * The defaults describe the live page on a phone with popular on, and the other fixed
     * arguments are the same for every test.
     */
    private fun map(result: Result<CyberTopDomain>?, page: CyberGamesPage = CyberGamesPage.Live, tablet: Boolean = false, popular: Boolean = true) =
        mapScenarioResult(
            result, module.remoteConfig, page, tablet, false, module.resourceManager, module.gameUtilsProvider,
            emptyList(), module.lottieConfigurator, popular, LottieButtonState(3000)
        )

    @Test
    fun topChampsAndEventsBecomeSections() = runBlocking {
        val sports = listOf(TopContentItem(1, "Dota 2"))
        // first() takes only the first emission, so the items reflect the first data the top flow
        // gives.
        val domain = module.top.getCyberTop(BrariMexPage.Real, FeedKind.LIVE, ProfileShortInfoModel(0, 1), true, EnCoefView.DEC, sports).first()
        val items = (map(Result.success(domain)) as CyberTopContent.Items).items
        val champs = items.filterIsInstance<ChampSectionItem>().single().champs
        assertEquals(listOf("Dota 2 Pro League", "CS2 Major", "LoL Worlds"), champs.map { it.name })
        // The champ's sport name matches the entry passed in sports.
        assertEquals("Dota 2", champs[0].sportName)
        val games = items.filterIsInstance<GameItem>()
        assertTrue(games.isNotEmpty() && games.any { it.event.feedKind == FeedKind.LIVE } && games.any { it.event.feedKind == FeedKind.LINE })
        // the virtual sport tile sits between the live and the line games
        val tile = items.indexOfFirst { it is VirtualSportItem }
        assertTrue(items.take(tile).any { it is GameItem } && items.drop(tile).any { it is GameItem })
        assertTrue((items[tile] as VirtualSportItem).image.endsWith("cyber_virtual.png"))
    }

    @Test
    fun tabletTileEmptyAndErrorStatesAndPromoLayout() {
        val live = CyberTopDomain(liveGames = Result.success(listOf(topeventmodels.TopEventItem(1, "c", "a", "b", 1, 0, FeedKind.LIVE))))
        // A domain with a single live game is enough to produce the tile, and on a tablet its
        // image switches to the tablet variant.
        val tablet = (map(Result.success(live), tablet = true) as CyberTopContent.Items).items
        assertTrue(tablet.filterIsInstance<VirtualSportItem>().single().image.endsWith("cyber_virtual_tablet.png"))

        // An empty domain with popular off gives the cyber error animation with the no-events
        // title, while a failed result gives the generic error set and title.
        val empty = map(Result.success(CyberTopDomain()), popular = false) as CyberTopContent.Empty
        assertEquals(LottieSet.CYBER_ERROR, empty.lottieConfig.lottieSet)
        assertEquals(org.melvorix.client1.R.string.currently_no_events, empty.lottieConfig.titleId)
        val error = map(Result.failure(IllegalStateException())) as CyberTopContent.Empty
        assertEquals(org.melvorix.client1.R.string.data_retrieval_error, error.lottieConfig.titleId)
        assertEquals(LottieSet.ERROR, error.lottieConfig.lottieSet)

        // A null result on the line page still yields items: five of them, led by a banner.
        val promoLine = (map(null, CyberGamesPage.Line, popular = false) as CyberTopContent.Items).items
        assertEquals(5, promoLine.size)
        assertTrue(promoLine[0] is banneritem.BannerContentItem)
    }

    @Test
    fun topLiveChampsFromEitherRequest() = runBlocking {
        val newRequest = module.top.getTopLiveChamps(2)
        // The new request is made first, because the flag is turned off after it and stays off for
        // the rest of this test.
        app.remoteConfig = module.remoteConfig.copy(topLiveChampsNewRequestEnabled = false)
        val oldRequest = module.top.getTopLiveChamps(2)
        assertEquals(listOf("Dota 2 Pro League", "LoL Worlds", "Valorant Champions", "FIFA Virtual Cup", "House Cup"), newRequest.map { it.name })
        // Both requests must give the same five champs in the same order.
        assertEquals(newRequest, oldRequest)
    }
}
