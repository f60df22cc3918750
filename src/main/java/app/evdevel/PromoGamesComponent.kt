/*
 * Exposes one creator per promo game view model; each creator builds its view model from a
 * SavedStateHandle, so the view models start from the saved state they are given.
 */
package app.evdevel

import androidx.lifecycle.SavedStateHandle
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesControlViewModel
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesHolderViewModel
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesInfoViewModel
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesToolbarViewModel
import org.melvorix.bonus_games.impl.core.presentation.shop_dialog.BetGameShopViewModel

/** A promo game's graph: the creators of its holder, info, toolbar, control and shop view models. */
interface PromoGamesComponent {
    /**
     * The holder creator is a top-level interface while the rest are nested, but all share the
     * same one-method shape.
     */
    fun holderCreator(): PromoGamesHolderCreator
    fun infoCreator(): InfoCreator
    fun toolbarCreator(): ToolbarCreator
    fun controlCreator(): ControlCreator
    fun shopCreator(): ShopCreator

    /**
     * The shop creator makes the view model of the bet game shop dialog.
     */
    interface ShopCreator { fun createViewModel(stateHandle: SavedStateHandle): BetGameShopViewModel }
    interface ControlCreator { fun createViewModel(stateHandle: SavedStateHandle): PromoGamesControlViewModel }
    interface InfoCreator { fun createViewModel(stateHandle: SavedStateHandle): PromoGamesInfoViewModel }
    interface ToolbarCreator { fun createViewModel(stateHandle: SavedStateHandle): PromoGamesToolbarViewModel }
}

interface PromoGamesHolderCreator {
    fun createViewModel(stateHandle: SavedStateHandle): PromoGamesHolderViewModel
}
