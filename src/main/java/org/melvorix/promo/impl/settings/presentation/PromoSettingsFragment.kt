/*
 * Shows the promo screen. The view model comes from the app component through the saved-state
 * factory. Two vertical lists are set up, and both are redrawn each time the view model's content
 * changes. Both main-list adapters are built once with the view model's click handlers, and
 * content.withGames picks which one the list shows. The levels list keeps a single adapter, and
 * the content's error flag sets the request-error text.
 */
package org.melvorix.promo.impl.settings.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.promotions.levels.LevelTicketsAdapter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.client1.R
import org.melvorix.promo.impl.settings.presentation.plainList.PlainListAdapter
import org.melvorix.promo.impl.settings.presentation.withGames.cards.WithGamesCardsAdapter
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import org.platform.app.ApplicationLoader

/** The promo screen: the offers in the plain list, or in cards with the bonus games, and the user's levels below. */
class PromoSettingsFragment : Fragment(R.layout.fragment_promo_settings) {
    private val viewModel: PromoSettingsViewModel by savedStateViewModels {
        SavedStateViewModelFactory { ApplicationLoader.instance().appComponent.promoCasino.promoSettingsViewModel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<RecyclerView>(R.id.promoList).apply { layoutManager = LinearLayoutManager(context) }
        val levels = view.requireViewById<RecyclerView>(R.id.promoLevels).apply { layoutManager = LinearLayoutManager(context) }
        // Both adapters exist from the start, so switching layouts only swaps which one the list
        // holds, and each keeps its own items.
        val plain = PlainListAdapter(viewModel::onPromoClicked, viewModel::onShopClicked)
        val cards = WithGamesCardsAdapter(
            viewModel::onPromoClicked, viewModel::onShopClicked, viewModel::onAdditionalClicked,
            viewModel::onBonusGameClicked, viewModel::onAllBonusGamesClicked,
        )
        val levelsAdapter = LevelTicketsAdapter(viewModel::onShowTicketsClicked)
        levels.adapter = levelsAdapter
        viewModel.content.observeWithLifecycle(this) { content ->
            val adapter = if (content.withGames) cards else plain
            // The adapter is set only when the layout kind changes. For example, the placeholder
            // content (withGames false) followed by a result with games swaps plain for cards
            // once, and later emissions keep cards.
            if (list.adapter !== adapter) list.adapter = adapter
            adapter.items = content.items
            levelsAdapter.items = content.levels
            // The whole levels list is redrawn on every emission, even when only the main items
            // changed.
            levelsAdapter.notifyDataSetChanged()
            // The empty text clears an error left from an earlier emission.
            view.requireViewById<TextView>(R.id.promoError).text = if (content.error) getString(R.string.request_error) else ""
        }
    }

    companion object {
        fun screen() = FragmentScreen("Promo") { PromoSettingsFragment() }
    }
}
