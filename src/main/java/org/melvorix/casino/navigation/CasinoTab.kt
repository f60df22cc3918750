/*
 * Serializable tab and promo selections that tell the casino screen what to open on arrival, with
 * category and brand models whose default values mean nothing to open.
 */
package org.melvorix.casino.navigation

import java.io.Serializable

/** A tab of the casino screen, with what it opens on arrival; the defaults open nothing more. */
sealed class CasinoTab : Serializable {
    data class MyCasino(val idToOpen: Long = 0L, val partitionId: Long = 0L, val categoryId: Long = 0L) : CasinoTab()

    data class MyVirtual(val categoryId: Long = 0L) : CasinoTab()

    /**
     * The default category model is empty, so Categories() opens no category.
     */
    data class Categories(val categoryToOpen: CasinoCategoryItemModel = CasinoCategoryItemModel()) : CasinoTab()

    data class Providers(val brandItemModel: CasinoBrandItemModel = CasinoBrandItemModel()) : CasinoTab()

    data class Promo(val promoTypeToOpen: PromoTypeToOpen = PromoTypeToOpen.None) : CasinoTab()
}

/** Which part of the Promo tab opens. */
sealed class PromoTypeToOpen : Serializable {
    data object None : PromoTypeToOpen()

    data class Tournaments(val bannerId: Long) : PromoTypeToOpen()

    /**
     * chipType picks the selected chip; ALL is its only value.
     */
    data class Prizes(val chipType: GiftsChipType, val bonusesCount: Int, val freespinCount: Int) : PromoTypeToOpen()
}

/** The chip of the prizes list that is selected. */
enum class GiftsChipType { ALL }

/** A casino category to open; the default one is empty. */
data class CasinoCategoryItemModel(
    val partitionId: Long = 0L,
    val title: String = "",
    val filterIds: List<String> = emptyList(),
    val providersList: List<String> = emptyList(),
) : Serializable {
    /**
     * Compares with a default instance by data-class equality: a model with only its title set,
     * say "Slots", is not empty, while one built from all defaults is.
     */
    fun isEmpty(): Boolean = this == CasinoCategoryItemModel()
}

/** A game brand (provider) to open; the default one is empty. */
data class CasinoBrandItemModel(
    val partitionId: Long = 0L,
    val brandId: Long = 0L,
    val brandName: String = "",
    val imgBanner: String? = null,
    val subCategoryId: Int = 0,
    val partitions: List<org.melvorix.casino.model.PartitionBrandModel> = emptyList(),
    val description: String = "",
    val hasCasinoBrandsFullInfo: Boolean = false,
    val viewType: org.melvorix.casino.model.BrandType = org.melvorix.casino.model.BrandType.NOT_CONTRACTED,
    val fromPopularSearch: Boolean = false,
) : Serializable {
    /**
     * Same rule as for categories; any field off its default, even imgBanner, makes it non-empty.
     */
    fun isEmpty(): Boolean = this == CasinoBrandItemModel()
}
