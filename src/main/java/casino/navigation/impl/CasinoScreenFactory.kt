/*
 * Builds the Cicerone screens for casino navigation and serves as both CasinoNavigator and the
 * casino CasinoScreenFactory. Most builders copy their arguments into a single routing screen,
 * adding fixed values such as the opened-from type. Tab requests go through buildTabScreen, which
 * returns a CasinoTabsScreen preset to a target when the tab carries one and a plain tab screen
 * otherwise. Category targets are resolved by CategoryScreenMapper. The three methods that return
 * FragmentScreen cast the result of buildTabScreen, so each of its branches has to yield a
 * FragmentScreen.
 */
package casino.navigation.impl

import routing.BannerScreen
import routing.BonusesScreen
import routing.BrandProvidersScreen
import routing.CasinoTabsScreen
import routing.CategoryItemScreen
import routing.PartitionGamesScreen
import routing.ProviderGamesScreen
import routing.ScreenParams
import routing.StubScreen
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.casino.domain.model.GameCategory
import org.melvorix.casino.model.BrandType
import org.melvorix.casino.model.PartitionBrandModel
import org.melvorix.casino.navigation.CasinoBrandItemModel
import org.melvorix.casino.navigation.CasinoCategoryItemModel
import org.melvorix.casino.navigation.CasinoNavigator
import org.melvorix.casino.navigation.CasinoScreenType
import org.melvorix.casino.navigation.CasinoTab
import org.melvorix.casino.navigation.PromoTypeToOpen
import org.melvorix.casino.presentation.model.AggregatorPublisherGamesOpenedFromType

class CasinoScreenFactory(
    private val screenMapper: CategoryScreenMapper
) : CasinoNavigator, org.melvorix.casino.navigation.CasinoScreenFactory {

    /**
     * Always builds a non-virtual tab screen. The cast throws ClassCastException if the screen
     * built is not a FragmentScreen.
     */
    override fun newCasinoFragmentScreen(openGames: Boolean, tab: CasinoTab): FragmentScreen =
        buildTabScreen(false, tab) as FragmentScreen

    /**
     * virtual is false here, so a MyCasino recommended tab becomes CasinoTab.MyCasino, never
     * MyVirtual.
     */
    override fun createTabScreen(needToOpenInNewScreen: Boolean, tab: CasinoTab): FragmentScreen =
        buildTabScreen(false, tab) as FragmentScreen

    /**
     * Wraps the id and title in a Categories tab, so buildTabScreen sends it through
     * CategoryScreenMapper unless categoryToOpen reports itself empty, in which case a plain tab
     * screen results.
     */
    override fun createCategoryScreen(title: String, categoryId: Long): FragmentScreen =
        buildTabScreen(false, CasinoTab.Categories(CasinoCategoryItemModel(partitionId = categoryId, title = title))) as FragmentScreen

    override fun buildStubScreen(title: String, description: String): Screen =
        StubScreen(title = title, description = description)

    /**
     * fromSuccessfulSearch is read from the screen type and passed to the screen, while the type
     * itself also travels inside ScreenParams.
     */
    override fun buildPartitionGamesScreen(
        title: String, partitionId: Long, screenType: CasinoScreenType.NewGamesFolderScreen,
        subStringValue: String, tabVirtual: Boolean
    ): Screen =
        PartitionGamesScreen(
            screenParams = ScreenParams(
                title = title,
                partitionId = partitionId,
                casinoScreenType = screenType,
                subStringValue = subStringValue
            ),
            fromSuccessfulSearch = screenType.fromSuccessfulSearch,
            tabVirtual = tabVirtual,
        )

    /**
     * The balance selector is always on, subCategoryId is always 0 and the origin is always
     * SEARCH_CASINO_PROVIDERS, whatever the caller passes.
     */
    override fun buildSearchBrandsScreen(
        partitionId: Long,
        productId: Long,
        name: String,
        partitions: List<PartitionBrandModel>,
        description: String,
        fullInfoEnabled: Boolean,
        fromPopularSearch: Boolean,
    ): Screen = BrandProvidersScreen(
        partitionId = partitionId, productId = productId, brandName = name, showBalanceSelector = true,
        subCategoryId = 0,
        openedFromType = AggregatorPublisherGamesOpenedFromType.SEARCH_CASINO_PROVIDERS,
        partitions = partitions, description = description, fullInfoEnabled = fullInfoEnabled,
        fromPopularSearch = fromPopularSearch,
    )

    override fun buildCategoryItemScreen(
        title: String, subTitle: String, partitionId: Long, screenType: CasinoScreenType.CasinoCategoryItemScreen,
        categoryId: Long, partType: Long
    ): Screen =
        CategoryItemScreen(
            screenParams =
                ScreenParams(
                    title = title,
                    subTitle = subTitle,
                    partitionId = partitionId,
                    casinoScreenType = screenType,
                    categoryId = categoryId,
                    partType = partType,
                )
        )

    /**
     * The origin is fixed to UNKNOWN here, while buildOpenedProviderGamesScreen takes the origin
     * from its caller.
     */
    override fun buildProviderGamesScreen(
        partitionId: Long,
        productId: Long,
        name: String,
        showBalanceSelector: Boolean,
        subCategoryId: Int
    ): Screen = ProviderGamesScreen(
        partitionId = partitionId, productId = productId, brandName = name,
        showBalanceSelector = showBalanceSelector, subCategoryId = subCategoryId,
        openedFromType = AggregatorPublisherGamesOpenedFromType.UNKNOWN
    )

    /**
     * Conditions are tried in order and the first match wins. A Promo tab becomes a tournaments
     * screen only when Tournaments is its target; a Promo tab with any other target falls through
     * to CasinoTabsScreen(virtual, tab). A MyCasino tab gets the recommended screen only when
     * idToOpen equals the RECOMMENDED category id.
     */
    override fun buildTabScreen(virtual: Boolean, tab: CasinoTab): Screen =
        when {
            tab is CasinoTab.Categories && !tab.categoryToOpen.isEmpty() -> buildCategoriesScreen(virtual, tab)
            tab is CasinoTab.Providers && !tab.brandItemModel.isEmpty() ->
                buildBrandProvidersScreen(tab.brandItemModel)
            tab is CasinoTab.Promo && tab.promoTypeToOpen is PromoTypeToOpen.Tournaments ->
                buildPromoScreen(virtual, tab.promoTypeToOpen)
            tab is CasinoTab.MyCasino && tab.idToOpen == GameCategory.Default.RECOMMENDED.categoryId ->
                buildMyCasinoScreen(virtual, tab.partitionId)
            else -> CasinoTabsScreen(virtual, tab)
        }

    /**
     * Opens a fresh Providers tab showing the brand's games. A null banner becomes an empty
     * string. fullInfoEnabled is true when either the brand has full info or its view type is
     * CONTRACTED; for example, no full info with CONTRACTED still gives true.
     */
    private fun buildBrandProvidersScreen(brandItem: CasinoBrandItemModel): Screen =
        CasinoTabsScreen(
            false,
            selectedTab = CasinoTab.Providers(),
            screenParams = ScreenParams(
                casinoScreenType =
                    CasinoScreenType.BrandGamesScreen(
                        partitionId = brandItem.partitionId,
                        brandId = brandItem.brandId,
                        brandName = brandItem.brandName,
                        imageBanner = brandItem.imgBanner.orEmpty(),
                        subCategoryId = brandItem.subCategoryId,
                        partitions = brandItem.partitions,
                        description = brandItem.description,
                        fullInfoEnabled = brandItem.hasCasinoBrandsFullInfo || brandItem.viewType == BrandType.CONTRACTED,
                        fromPopularSearch = brandItem.fromPopularSearch,
                    )
            )
        )

    private fun buildPromoScreen(virtual: Boolean, type: PromoTypeToOpen): Screen =
        CasinoTabsScreen(
            virtual,
            selectedTab = CasinoTab.Promo(),
            screenParams = ScreenParams(
                casinoScreenType = CasinoScreenType.TournamentsScreen(
                    bannerId = (type as? PromoTypeToOpen.Tournaments)?.bannerId ?: 0L,
                )
            ),
        )

    private fun buildMyCasinoScreen(virtual: Boolean, partitionId: Long): Screen =
        CasinoTabsScreen(
            virtual,
            selectedTab =
                if (virtual) {
                    CasinoTab.MyVirtual().copy(categoryId = partitionId)
                } else {
                    CasinoTab.MyCasino().copy(categoryId = partitionId)
                },
            screenParams = ScreenParams(casinoScreenType = CasinoScreenType.RecommendedScreen()),
        )

    private fun buildCategoriesScreen(virtual: Boolean, tab: CasinoTab.Categories): Screen {
        // The mapped params are passed on either way. When hasCategory is false, the selected tab
        // is a new CasinoTab.Categories() instead of the incoming tab with its target.
        val categoryItemScreen = screenMapper.mapCategoryItem(tab.categoryToOpen)
        return CasinoTabsScreen(
            virtual,
            selectedTab = if (!categoryItemScreen.hasCategory) CasinoTab.Categories() else tab,
            screenParams = categoryItemScreen
        )
    }

    override fun buildBonusesScreen(bonusesCount: Int, freeSpinsCount: Int): Screen =
        BonusesScreen(bonusesCount = bonusesCount, freeSpinsCount = freeSpinsCount)

    /**
     * Selects the Providers tab and carries sort type and search query inside an
     * AllProvidersScreen type.
     */
    override fun buildAllProvidersScreen(
        title: String, partitionId: Long, sortType: String, searchQuery: String, virtual: Boolean
    ): Screen =
        CasinoTabsScreen(
            virtual,
            selectedTab = CasinoTab.Providers(),
            screenParams = ScreenParams(
                title = title,
                partitionId = partitionId,
                casinoScreenType = CasinoScreenType.AllProvidersScreen(
                    sortType = sortType,
                    searchQuery = searchQuery,
                )
            )
        )

    override fun buildBannerScreen(
        bannerUrl: String, bannerTranslateId: String, showNavBar: Boolean, fromCasino: Boolean
    ): Screen =
        BannerScreen(
            bannerUrl = bannerUrl,
            bannerTranslateId = bannerTranslateId,
            showNavBar = showNavBar,
            fromCasino = fromCasino,
        )

    /**
     * Unlike buildPartitionGamesScreen, no casinoScreenType is set and tabVirtual is fixed to
     * false.
     */
    override fun buildSearchPartitionScreen(title: String, partId: Long, fromSuccessfulSearch: Boolean): Screen =
        PartitionGamesScreen(
            screenParams = ScreenParams(
                title = title,
                partitionId = partId
            ),
            fromSuccessfulSearch = fromSuccessfulSearch, tabVirtual = false
        )

    override fun buildOpenedProviderGamesScreen(
        partitionId: Long,
        providerId: String,
        providerName: String,
        subCategoryId: Int,
        openedFromType: AggregatorPublisherGamesOpenedFromType
    ): Screen = ProviderGamesScreen(
        partitionId = partitionId, productId = providerId.toLong(),
        brandName = providerName, showBalanceSelector = true,
        subCategoryId = subCategoryId, openedFromType = openedFromType
    )
}
