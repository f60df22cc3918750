/*
 * The shop dialog's view model over its saved state, with a fun interface factory that a lambda
 * can fill.
 */
package org.melvorix.bonus_games.impl.core.presentation.shop_dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The promo game's shop dialog. */
class BetGameShopViewModel(val stateHandle: SavedStateHandle) : ViewModel()

fun interface BetGameShopViewModelFactory {
    fun createViewModel(stateHandle: SavedStateHandle): BetGameShopViewModel
}
