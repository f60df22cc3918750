/*
 * Turns the server's promo settings into a single list of rows and sends the rows' taps to
 * screens. The state starts with placeholder rows and is replaced once by the load in init. It is
 * exposed read-only as content for the fragment. Each click handler builds a screen from the
 * clicked item's id, or from a fixed feature key, and pushes it onto the router.
 */
package org.melvorix.promo.impl.settings.presentation

import additional.PromoAdditionalItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import evdevel.EvdeVelFeature
import evdevel.PromoEvdeVelCardItem
import featurescreens.FeatureScreenFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.promo.impl.settings.data.PromoSettingsRepository
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.PromoPlaceholder
import org.melvorix.promo.impl.settings.presentation.adapter.delegates.PromoShopBanner
import org.melvorix.promotions.news.impl.presentation.levels.adapter.delegates.LevelItem
import org.melvorix.ui_common.router.ScreenFactory
import promoitems.PromoSimpleItem

/** The rows of the promo list, the card layout when the partner has bonus games, the user's levels, and whether loading failed. */
data class PromoSettingsContent(
    val withGames: Boolean = false,
    val items: List<Any> = listOf(PromoPlaceholder.SIMPLE, PromoPlaceholder.SIMPLE, PromoPlaceholder.BANNER),
    val levels: List<LevelItem> = emptyList(),
    val error: Boolean = false,
)

/** The promo screen: loads the offers from the server; each row opens its screen on the router. */
class PromoSettingsViewModel(
    private val repository: PromoSettingsRepository,
    private val router: Router,
    private val screenFactory: ScreenFactory,
) : ViewModel() {
    /**
     * The default content holds two simple placeholders and a banner placeholder, which stay until
     * the load ends.
     */
    private val state = MutableStateFlow(PromoSettingsContent())
    /**
     * Only this class can write the state; observers see it through the read-only StateFlow.
     */
    val content: StateFlow<PromoSettingsContent> = state

    init {
        // The load runs once per view model, so a view recreated over the same view model does not
        // load again.
        viewModelScope.launch {
            // Any failure of the load replaces the placeholders with an empty list and sets error,
            // and the fragment then shows the request-error text.
            state.value = runCatching { repository.getPromoSettings() }.fold({ settings ->
                val shop = settings.simple + PromoShopBanner
                // For example, 3 offers and no games give 4 plain rows (3 offers and the banner).
                // With 2 extras and 1 game, the card layout gets 3 + 1 + 1 spacer + 2 + 1 = 8
                // rows.
                if (settings.games.isEmpty()) PromoSettingsContent(false, shop, settings.levels)
                else PromoSettingsContent(true, shop + PromoPlaceholder.SPACE + settings.additional + settings.games, settings.levels)
            }, { PromoSettingsContent(items = emptyList(), error = true) })
        }
    }

    fun onPromoClicked(item: PromoSimpleItem) = router.navigateTo(screenFactory.promoTypeFragment(item.id))

    fun onAdditionalClicked(item: PromoAdditionalItem) = router.navigateTo(screenFactory.promoTypeFragment(item.id))

    fun onShopClicked() = router.navigateTo(FeatureScreenFragment.screen("PromoShop"))

    fun onBonusGameClicked(item: PromoEvdeVelCardItem) {
        // The same id is used both as the game id and inside the web game type.
        val id = item.id.toLong()
        // When getEvdeVelScreen gives null, the tap does nothing.
        EvdeVelFeature().getEvdeVelScreen(id, OneXGamesTypeCommon.OneXGamesTypeWeb(id), item.title)?.let(router::navigateTo)
    }

    fun onAllBonusGamesClicked() = router.navigateTo(FeatureScreenFragment.screen("EvdeVel"))

    fun onShowTicketsClicked() = router.navigateTo(screenFactory.ticketsScreen())
}
