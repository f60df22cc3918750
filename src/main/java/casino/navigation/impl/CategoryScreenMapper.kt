/*
 * Maps a category model to the ScreenParams of the screen it should open. Three known partition
 * ids get localized titles from ResourceManager. Live casino and slots open a
 * CasinoCategoryItemScreen with the model's filters and providers and a shared subtitle, and TV
 * bet opens a NewGamesFolderScreen. Any other id uses the model's own title, and a model with
 * neither a known id nor a title yields default ScreenParams.
 */
package casino.navigation.impl

import routing.ScreenParams
import resources.StringResources
import resources.ResourceManager
import org.melvorix.casino.model.PartitionType
import org.melvorix.casino.navigation.CasinoCategoryItemModel
import org.melvorix.casino.navigation.CasinoScreenType

class CategoryScreenMapper(
    private val resourceManager: ResourceManager
) {

    fun mapCategoryItem(
        categoryItemModel: CasinoCategoryItemModel,
    ): ScreenParams {
        // Branches run in order, so a known partition id beats the model title: a live casino
        // model with a custom title still shows the localized live casino title.
        return when {
            categoryItemModel.partitionId == PartitionType.LIVE_CASINO.id -> {
                ScreenParams(
                    title = resourceManager.getString(StringResources.live_casino_title),
                    subTitle = resourceManager.getString(
                        StringResources.casino_category_folder_and_section_description
                    ),
                    partitionId = categoryItemModel.partitionId,
                    casinoScreenType = CasinoScreenType.CasinoCategoryItemScreen(
                        filterIds = categoryItemModel.filterIds,
                        providers = categoryItemModel.providersList
                    )
                )
            }

            categoryItemModel.partitionId == PartitionType.SLOTS.id -> {
                ScreenParams(
                    title = resourceManager.getString(StringResources.array_slots),
                    subTitle = resourceManager.getString(
                        StringResources.casino_category_folder_and_section_description
                    ),
                    partitionId = categoryItemModel.partitionId,
                    casinoScreenType = CasinoScreenType.CasinoCategoryItemScreen(
                        filterIds = categoryItemModel.filterIds,
                        providers = categoryItemModel.providersList
                    )
                )
            }

            // Unlike the two branches above, TV bet gets no subtitle, and the model's filters and
            // providers are not used.
            categoryItemModel.partitionId == PartitionType.TV_BET.id -> {
                ScreenParams(
                    title = resourceManager.getString(StringResources.tv_bet_casino_title),
                    partitionId = categoryItemModel.partitionId,
                    casinoScreenType = CasinoScreenType.NewGamesFolderScreen(fromSuccessfulSearch = false)
                )
            }

            // For an id outside the three known ones, a title "Top" gives a NewGamesFolderScreen
            // titled "Top" for that id, while an empty title falls through to default
            // ScreenParams.
            categoryItemModel.title.isNotEmpty() -> {
                ScreenParams(
                    title = categoryItemModel.title,
                    partitionId = categoryItemModel.partitionId,
                    casinoScreenType = CasinoScreenType.NewGamesFolderScreen(fromSuccessfulSearch = false)
                )
            }

            else -> ScreenParams()
        }
    }
}
