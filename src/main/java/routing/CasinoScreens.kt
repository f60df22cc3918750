/*
 * Describes the casino section's navigation targets. ScreenParams carries what a category screen
 * opens with and is Serializable. Each screen class builds a CasinoFragment, most of them from
 * their title and subtitle, while CasinoTabsScreen passes itself whole.
 */
package routing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import casino.navigation.impl.CasinoFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.casino.model.PartitionBrandModel
import org.melvorix.casino.navigation.CasinoScreenType
import org.melvorix.casino.navigation.CasinoTab
import org.melvorix.casino.presentation.model.AggregatorPublisherGamesOpenedFromType
import java.io.Serializable

/** What a casino screen opens with; the defaults name no category. */
data class ScreenParams(
    val title: String = "",
    val subTitle: String = "",
    val partitionId: Long = 0L,
    val casinoScreenType: CasinoScreenType? = null,
    val subStringValue: String = "",
    val categoryId: Long = 0L,
    val partType: Long = 0L,
) : Serializable {
    /**
     * Uses data-class equality against a default instance: any field off its default makes this
     * true, for example categoryId 5 or a title alone, while ScreenParams() gives false.
     */
    val hasCategory: Boolean get() = this != ScreenParams()
}

/** A screen of the casino section, shown by [CasinoFragment] under [title] and [subTitle]; the tabs screen hosts the casino's own navigation. */
abstract class CasinoFragmentScreen(private val title: String, private val hostsNavigation: Boolean = false, private val subTitle: String = "") :
    FragmentScreen {
    /**
     * Only the title, the navigation flag and the subtitle reach the fragment. The screens' other
     * constructor fields stay on the screen object and count in its equals and hashCode.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = CasinoFragment.newInstance(title, hostsNavigation, subTitle)
}

/**
 * The description is shown as the subtitle.
 */
data class StubScreen(val title: String, val description: String) : CasinoFragmentScreen(title, subTitle = description)

data class PartitionGamesScreen(val screenParams: ScreenParams, val fromSuccessfulSearch: Boolean, val tabVirtual: Boolean) :
    CasinoFragmentScreen(screenParams.title, subTitle = screenParams.subTitle)

/**
 * The brand name is the title; the subtitle keeps its default.
 */
data class BrandProvidersScreen(
    val partitionId: Long, val productId: Long, val brandName: String, val showBalanceSelector: Boolean, val subCategoryId: Int,
    val openedFromType: AggregatorPublisherGamesOpenedFromType, val partitions: List<PartitionBrandModel>,
    val description: String, val fullInfoEnabled: Boolean, val fromPopularSearch: Boolean,
) : CasinoFragmentScreen(brandName)

data class CategoryItemScreen(val screenParams: ScreenParams) : CasinoFragmentScreen(screenParams.title, subTitle = screenParams.subTitle)

data class ProviderGamesScreen(
    val partitionId: Long, val productId: Long, val brandName: String, val showBalanceSelector: Boolean, val subCategoryId: Int,
    val openedFromType: AggregatorPublisherGamesOpenedFromType,
) : CasinoFragmentScreen(brandName)

/** The casino section itself, on [selectedTab]; its container opens the category of [screenParams], or lists the categories. */
data class CasinoTabsScreen(val virtual: Boolean, val selectedTab: CasinoTab, val screenParams: ScreenParams = ScreenParams()) :
    CasinoFragmentScreen(screenParams.title, hostsNavigation = true) {
    /**
     * Passes the whole screen, including selectedTab and screenParams, to the fragment instead of
     * the title alone.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = CasinoFragment.newInstance(this)
}

data class BonusesScreen(val bonusesCount: Int, val freeSpinsCount: Int) : CasinoFragmentScreen("")

/**
 * The translate id is the title given to the fragment.
 */
data class BannerScreen(val bannerUrl: String, val bannerTranslateId: String, val showNavBar: Boolean, val fromCasino: Boolean) :
    CasinoFragmentScreen(bannerTranslateId)
