/*
 * Turns a cyber top-section domain result into the screen's content, which is either a list of
 * content items or an empty or error placeholder built through the lottie configurator.
 * mapScenarioResult is the entry point. It sends a null result to the fixed buildGameList layout
 * and sends failures and thrown errors to buildErrorState. Successful data goes through
 * buildContent, which calls collectSections and falls back to buildEmptyState when nothing was
 * collected. Banner style and title visibility are read from RemoteConfig per page, and the
 * popular screen takes precedence over the Live and Line pages.
 */
package cyber.top.ui

import app.brarimex.params.getLottieSetOrDefault
import bannerparams.BannerParams
import gamespage.CyberGamesPage
import gameutils.GameUtilsProvider
import recycler.ContentItem
import lottie.LottieConfigurator
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.impl.top.domain.CyberTopDomain
import org.melvorix.cyber.section.impl.top.domain.shouldShowError
import org.melvorix.cyber.section.impl.top.domain.shouldSkipVirtualSport
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieButtonState
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.bannercollection.BannerCollectionModel
import org.melvorix.uikit.components.bannercollection.BannerCollectionStyle
import remoteconfig.RemoteConfig
import resources.ResourceManager
import specialevents.SpecialEvent
import resources.StringResources
import topcontent.CyberTopContent

/**
 * The empty check covers everything collectSections added, including the result and match
 * sections, so the placeholder appears only when no step contributed a single item.
 */
fun CyberTopDomain.buildContent(
    remoteConfig: RemoteConfig,
    resourceManager: ResourceManager,
    gameUtilsProvider: GameUtilsProvider,
    brariMexPage: CyberGamesPage,
    bettingDisabled: Boolean,
    specialEventList: List<SpecialEvent>,
    tablet: Boolean,
    lottieConfigurator: LottieConfigurator,
    popularScreen: Boolean,
    lottieButtonState: LottieButtonState,
): CyberTopContent {
    val items = collectSections(
        remoteConfig = remoteConfig,
        resourceManager = resourceManager,
        gameUtilsProvider = gameUtilsProvider,
        brariMexPage = brariMexPage,
        bettingDisabled = bettingDisabled,
        specialEventList = specialEventList,
        tablet = tablet,
        popularScreen = popularScreen,
    )
    return if (items.isEmpty()) {
        buildEmptyState(
            lottieConfigurator = lottieConfigurator,
            popularScreen = popularScreen,
            lottieButtonState = lottieButtonState
        )
    } else {
        CyberTopContent.Items(items)
    }
}

/**
 * Every failure route ends in the same error state: a failed Result, a domain that shouldShowError
 * flags for this page, or any Throwable raised while checking or building. Only a successful
 * result that passes the check reaches buildContent.
 */
fun mapScenarioResult(
    scenarioResult: Result<CyberTopDomain>?,
    remoteConfig: RemoteConfig,
    brariMexPage: CyberGamesPage,
    tablet: Boolean,
    bettingDisabled: Boolean,
    resourceManager: ResourceManager,
    gameUtilsProvider: GameUtilsProvider,
    specialEventList: List<SpecialEvent>,
    lottieConfigurator: LottieConfigurator,
    popularScreen: Boolean,
    lottieButtonState: LottieButtonState,
): CyberTopContent {
    return if (scenarioResult != null) {
        scenarioResult.fold(
            onSuccess = { domain ->
                try {
                    if (shouldShowError(domain, brariMexPage)) {
                        buildErrorState(
                            lottieConfigurator = lottieConfigurator,
                            popularScreen = popularScreen,
                            lottieButtonState = lottieButtonState
                        )
                    } else {
                        domain.buildContent(
                            remoteConfig = remoteConfig,
                            resourceManager = resourceManager,
                            gameUtilsProvider = gameUtilsProvider,
                            brariMexPage = brariMexPage,
                            bettingDisabled = bettingDisabled,
                            specialEventList = specialEventList,
                            tablet = tablet,
                            lottieConfigurator = lottieConfigurator,
                            popularScreen = popularScreen,
                            lottieButtonState = lottieButtonState
                        )
                    }
                } catch (throwable: Throwable) {
                    // Catching Throwable also covers errors thrown from collectSections and its
                    // section builders, so a failing section turns the whole screen into the error
                    // state instead of propagating out of fold.
                    buildErrorState(
                        lottieConfigurator = lottieConfigurator,
                        popularScreen = popularScreen,
                        lottieButtonState = lottieButtonState
                    )
                }
            },
            onFailure = {
                buildErrorState(
                    lottieConfigurator = lottieConfigurator,
                    popularScreen = popularScreen,
                    lottieButtonState = lottieButtonState
                )
            }
        )
    } else {
        // Without a scenario result, a fixed layout for the page is shown
        buildGameList(
            brariMexPage = brariMexPage,
            hasTitle = remoteConfig.isBannerEnabled(brariMexPage, popularScreen),
            bannerStyle = remoteConfig.getBannerStyle(brariMexPage, popularScreen)
        )
    }
}

/**
 * Shares its animation choice and button countdown with buildErrorState and differs only in the
 * title and button strings. On the popular screen the ERROR set is used here too; otherwise
 * getLottieSetOrDefault is called with subSportId -1L.
 */
fun buildEmptyState(
    lottieConfigurator: LottieConfigurator,
    popularScreen: Boolean,
    lottieButtonState: LottieButtonState,
): CyberTopContent.Empty {
    return CyberTopContent.Empty(
        lottieConfigurator.create(
            lottieSet = if (popularScreen) {
                LottieSet.ERROR
            } else {
                getLottieSetOrDefault(
                    subSportId = -1L
                )
            },
            titleId = StringResources.currently_no_events,
            buttonTextId = StringResources.refresh_data,
            countdownTime = lottieButtonState.countdownTime,
        )
    )
}

/**
 * Same structure as buildEmptyState, but with the data retrieval error title and the try again
 * button, and the countdown again taken straight from lottieButtonState.
 */
fun buildErrorState(
    lottieConfigurator: LottieConfigurator,
    popularScreen: Boolean,
    lottieButtonState: LottieButtonState,
): CyberTopContent.Empty {
    return CyberTopContent.Empty(
        lottieConfigurator.create(
            lottieSet = if (popularScreen) {
                LottieSet.ERROR
            } else {
                getLottieSetOrDefault(
                    subSportId = -1L
                )
            },
            titleId = StringResources.data_retrieval_error,
            buttonTextId = StringResources.try_again_text,
            countdownTime = lottieButtonState.countdownTime,
        )
    )
}

/**
 * The layout depends only on the page. Live gets 9 items (banner, header, promo, the page promo
 * item, two promo banners, extra, extra popular and the page extra item). Line gets 5 (banner,
 * header, promo, extra, extra popular). Any other page gets 4, because the banner and the
 * page-specific lists are skipped.
 */
fun buildGameList(
    brariMexPage: CyberGamesPage,
    hasTitle: Boolean,
    bannerStyle: String,
): CyberTopContent.Items {
    val items = arrayListOf<ContentItem>()
    if (brariMexPage == CyberGamesPage.Live || brariMexPage == CyberGamesPage.Line) {
        items.add(createBanner(bannerStyle, hasTitle))
    }
    items.add(header.PromoHeaderItem())
    items.add(promo.PromoItem())
    items.addAll(brariMexPage.getPromoItems())
    items.addAll(brariMexPage.getPromoBanners())
    items.add(extra.ExtraItem())
    items.add(extra.ExtraPopularItem())
    items.addAll(brariMexPage.getExtraItems())
    return CyberTopContent.Items(items.toList())
}

/**
 * Builds sections in a fixed display order: champs, feeds, live games, popular virtual sport, line
 * games, results, then matches. Each of champs, feeds and the two game lists is skipped when its
 * source is null, holds a failure, or is empty.
 */
fun CyberTopDomain.collectSections(
    remoteConfig: RemoteConfig,
    resourceManager: ResourceManager,
    gameUtilsProvider: GameUtilsProvider,
    brariMexPage: CyberGamesPage,
    bettingDisabled: Boolean,
    specialEventList: List<SpecialEvent>,
    tablet: Boolean,
    popularScreen: Boolean,
): List<ContentItem> {
    val items = arrayListOf<ContentItem>()

    // Champs become a single banner item whose style and title flag come from remote config, while
    // feeds and games are expanded into several items through addAll.
    champs()?.getOrNull()?.takeIf { it.isNotEmpty() }?.let { champs ->
        items.add(
            createChampSection(
                items = champs,
                bannerStyle = remoteConfig.getBannerStyle(brariMexPage, popularScreen),
                hasTitle = remoteConfig.isBannerEnabled(brariMexPage, popularScreen)
            )
        )
    }

    feeds()?.getOrNull()?.takeIf { it.isNotEmpty() }?.let { feeds ->
        items.addAll(
            createFeedSection(
                items = feeds,
                resourceManager = resourceManager,
                brariMexPage = brariMexPage
            )
        )
    }

    // Live and line games go through the same builder and differ only in the feed source looked up
    // from feed by kind.
    liveGames()?.getOrNull()?.takeIf { it.isNotEmpty() }?.let { games ->
        items.addAll(
            createGameSection(
                items = games,
                gameUtilsProvider = gameUtilsProvider,
                resourceManager = resourceManager,
                brariMexPage = brariMexPage,
                bettingDisabled = bettingDisabled,
                remoteConfig = remoteConfig,
                feedSource = feed.getFeedSource(FeedKind.LIVE),
                specialEventList = specialEventList
            )
        )
    }

    // The virtual sport tile needs all three conditions: the popular screen, the remote flag, and
    // shouldSkipVirtualSport not vetoing it for this domain and page. Its position between live
    // and line games comes from this call order.
    if (popularScreen &&
        remoteConfig.cyberSettings().hasPopularVirtualSport() &&
        !shouldSkipVirtualSport(this, brariMexPage)
    ) {
        items.addPopularVirtualSport(
            resourceManager = resourceManager,
            tablet = tablet
        )
    }

    lineGames()?.getOrNull()?.takeIf { it.isNotEmpty() }?.let { games ->
        items.addAll(
            createGameSection(
                items = games,
                gameUtilsProvider = gameUtilsProvider,
                resourceManager = resourceManager,
                brariMexPage = brariMexPage,
                bettingDisabled = bettingDisabled,
                remoteConfig = remoteConfig,
                feedSource = feed.getFeedSource(FeedKind.LINE),
                specialEventList = specialEventList
            )
        )
    }

    // The result and match builders are always called. Here null or failed sources are turned into
    // empty lists with orEmpty rather than skipped.
    addResultSection(
        target = items,
        subChamps = subChamps()?.getOrNull().orEmpty(),
        resourceManager = resourceManager
    )
    addMatchSection(
        target = items,
        items = matches()?.getOrNull().orEmpty(),
        eventGroups = eventGroups()?.getOrNull().orEmpty(),
        eventGroupByTopLeague = false,
        tablet = tablet,
        resourceManager = resourceManager,
        eventGroupsImageEnable = remoteConfig.isEventGroupsImageEnabled(),
    )
    return items.toList()
}

/**
 * The banner starts in the Loading state with a fixed key of 1L. Its icon size is derived from the
 * same parsed style, so style and icon size stay consistent.
 */
fun createBanner(
    bannerStyle: String,
    hasTitle: Boolean,
): ContentItem {
    val style = BannerCollectionStyle.Companion.fromValue(bannerStyle)
    return banneritem.BannerContentItem(
        key = 1L,
        params = BannerCollectionModel.Loading(
            BannerParams(
                style = style,
                showTitle = hasTitle,
                iconSize = BannerParams.getIconSize(style)
            )
        )
    )
}

/**
 * popularScreen is checked first, so the page is ignored on the popular screen; pages other than
 * Live and Line fall to the else branch.
 */
fun RemoteConfig.getBannerStyle(
    brariMexPage: CyberGamesPage,
    popularScreen: Boolean,
): String {
    return when {
        popularScreen -> popularBannerStyle()
        brariMexPage == CyberGamesPage.Live -> liveBannerStyle()
        brariMexPage == CyberGamesPage.Line -> lineBannerStyle()
        else -> ""
    }
}

/**
 * Follows the same precedence as getBannerStyle. Callers pass the result as hasTitle, so it
 * decides whether the banner shows its title.
 */
fun RemoteConfig.isBannerEnabled(
    brariMexPage: CyberGamesPage,
    popularScreen: Boolean,
): Boolean {
    return when {
        popularScreen -> hasPopularBannerTitle()
        brariMexPage == CyberGamesPage.Live -> hasLiveBannerTitle()
        brariMexPage == CyberGamesPage.Line -> hasLineBannerTitle()
        else -> false
    }
}

/**
 * Only Live contributes an item. Every other page gets an empty list, which buildGameList adds
 * with no effect; the two functions below follow the same rule.
 */
fun CyberGamesPage.getExtraItems(): List<ContentItem> {
    return if (this == CyberGamesPage.Live) {
        listOf(extra.ExtraPopularItem())
    } else {
        emptyList()
    }
}

fun CyberGamesPage.getPromoItems(): List<ContentItem> {
    return if (this == CyberGamesPage.Live) {
        listOf(promo.PromoItem())
    } else {
        emptyList()
    }
}

fun CyberGamesPage.getPromoBanners(): List<ContentItem> {
    return if (this == CyberGamesPage.Live) {
        listOf(promobanner.PromoBannerTop(), promobanner.PromoBannerBottom())
    } else {
        emptyList()
    }
}
