/*
 * Declares how the casino section builds its screens, each method returning a cicerone Screen from
 * plain values. Where a method takes a screen type, the parameter is the exact CasinoScreenType
 * subclass, so a caller cannot pass the wrong kind.
 */
package org.melvorix.casino.navigation

import com.github.terrakok.cicerone.Screen
import org.melvorix.casino.model.PartitionBrandModel
import org.melvorix.casino.presentation.model.AggregatorPublisherGamesOpenedFromType
import java.io.Serializable

/** Builds the screens of the casino section. */
interface CasinoNavigator {
    fun buildStubScreen(title: String, description: String): Screen

    fun buildPartitionGamesScreen(
        title: String, partitionId: Long, screenType: CasinoScreenType.NewGamesFolderScreen,
        subStringValue: String, tabVirtual: Boolean
    ): Screen

    /**
     * Its values match BrandGamesScreen's fields, with productId and name in place of brandId and
     * brandName.
     */
    fun buildSearchBrandsScreen(
        partitionId: Long, productId: Long, name: String, partitions: List<PartitionBrandModel>,
        description: String, fullInfoEnabled: Boolean, fromPopularSearch: Boolean,
    ): Screen

    fun buildCategoryItemScreen(
        title: String, subTitle: String, partitionId: Long, screenType: CasinoScreenType.CasinoCategoryItemScreen,
        categoryId: Long, partType: Long
    ): Screen

    /**
     * productId is a Long here, while buildOpenedProviderGamesScreen takes its providerId as a
     * String.
     */
    fun buildProviderGamesScreen(
        partitionId: Long, productId: Long, name: String, showBalanceSelector: Boolean, subCategoryId: Int
    ): Screen

    fun buildTabScreen(virtual: Boolean, tab: CasinoTab): Screen

    /**
     * The counts are the ones PromoTypeToOpen.Prizes carries as bonusesCount and freespinCount.
     */
    fun buildBonusesScreen(bonusesCount: Int, freeSpinsCount: Int): Screen

    /**
     * sortType and searchQuery are the two fields of AllProvidersScreen.
     */
    fun buildAllProvidersScreen(title: String, partitionId: Long, sortType: String, searchQuery: String, virtual: Boolean): Screen

    fun buildBannerScreen(bannerUrl: String, bannerTranslateId: String, showNavBar: Boolean, fromCasino: Boolean): Screen

    fun buildSearchPartitionScreen(title: String, partId: Long, fromSuccessfulSearch: Boolean): Screen

    fun buildOpenedProviderGamesScreen(
        partitionId: Long, providerId: String, providerName: String, subCategoryId: Int,
        openedFromType: AggregatorPublisherGamesOpenedFromType
    ): Screen
}

/** What a casino screen shows. */
sealed class CasinoScreenType : Serializable {
    data class NewGamesFolderScreen(val fromSuccessfulSearch: Boolean) : CasinoScreenType()

    /**
     * Carries the same filter and provider id lists as CasinoCategoryItemModel's filterIds and
     * providersList.
     */
    data class CasinoCategoryItemScreen(val filterIds: List<String>, val providers: List<String>) : CasinoScreenType()

    data class BrandGamesScreen(
        val partitionId: Long, val brandId: Long, val brandName: String, val imageBanner: String, val subCategoryId: Int,
        val partitions: List<PartitionBrandModel>, val description: String, val fullInfoEnabled: Boolean,
        val fromPopularSearch: Boolean,
    ) : CasinoScreenType()

    data class TournamentsScreen(val bannerId: Long) : CasinoScreenType()

    /**
     * A plain class, so two instances are equal only when they are the same object.
     */
    class RecommendedScreen : CasinoScreenType()

    data class AllProvidersScreen(val sortType: String, val searchQuery: String) : CasinoScreenType()
}
