/*
 * Wires a special event's search screen: a query field feeding the view model, a status message,
 * championship chips and game rows. onAttach builds the feature component from the app's factory
 * map and injects the view-model holder. Each state from the holder replaces the found games and
 * clears the chip selection. A chip click changes only the local selection and redraws the rows,
 * without a new request.
 */
package org.melvorix.special_event.impl.search.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import adapter.DelegateViewHolder
import androidx.viewbinding.ViewBinding
import di.ComponentFactoryProvider
import domain.SearchGame
import filters.CheckableFilterItem
import filters.FilterCategory
import filters.FilterItem
import org.melvorix.uikit.components.chips.ChipGroup
import search.chips.bindWithPayloads
import org.melvorix.client1.R
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.platform.app.ApplicationLoader
import special.event.search.SearchFeatureFactory
import special.event.search.SearchViewModelHolder

/** Searches the games of one special event; a row per game found, a chip per group filtering them. */
class SearchFragment : Fragment(R.layout.fragment_special_event_search) {
    lateinit var viewModelHolder: SearchViewModelHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factories = (context.applicationContext as ComponentFactoryProvider).getComponentFactories()
        // The factory must be registered under SearchFeatureFactory's class; otherwise casting the
        // null result throws.
        val factory = factories[SearchFeatureFactory::class.java]?.get() as SearchFeatureFactory
        val app = ApplicationLoader.instance().appComponent
        factory.createComponent(
            app.navBarRouter.getRouter(), requireArguments().getInt(ARG_EVENT), requireArguments().getString(ARG_SCREEN).orEmpty(),
            app.promoCasino.specialEventCoreFeature,
        ).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModelHolder.getViewModel()
        val message = view.requireViewById<TextView>(R.id.searchMessage)
        val games = view.requireViewById<LinearLayout>(R.id.searchGames)
        val chipGroup = view.requireViewById<ChipGroup>(R.id.searchFilters)
        val chips = DelegateViewHolder<FilterCategory, ViewBinding>(ViewBinding { chipGroup })
        // found and checked live as long as the view and are shared by the closures below; both
        // redraw paths read them.
        var found = emptyList<SearchGame>()
        var checked = emptySet<String>()
        // The all chip comes first and is checked exactly when nothing is. Then comes one chip per
        // distinct championship, in order of first appearance. Games in A, A and B with checked
        // {B} give ALL off, A off, B on.
        fun groups() = FilterCategory(FILTER_GROUPS, "", listOf(CheckableFilterItem(FILTER_ALL, "", checked.isEmpty())) +
            found.map { it.champName }.distinct().map { CheckableFilterItem(it, it, it in checked) })
        fun showGames() {
            games.removeAllViews()
            found.filter { checked.isEmpty() || it.champName in checked }.forEach { game ->
                games.addView(TextView(requireContext()).apply {
                    text = getString(R.string.search_game_row, game.teamOne, game.teamTwo, game.champName)
                    setOnClickListener { viewModel.onGameClicked(game) }
                })
            }
        }
        // One championship at a time: a chip replaces the selection and the all chip clears it.
        // The chips are then rebound with a selection payload naming every chip id, and the rows
        // are refiltered.
        chips.bindWithPayloads(chipGroup, { item ->
            checked = if (item.id == FILTER_ALL) emptySet() else setOf(item.id)
            val category = groups()
            chips.bindItem(category, listOf(listOf(FilterItem.Payload.Selection(category.items().map { it.id }))))
            showGames()
        }, {})
        view.requireViewById<EditText>(R.id.searchQuery).doAfterTextChanged { viewModel.onQueryChanged(it.toString()) }
        viewModelHolder.getState().observeWithLifecycle(this) { state ->
            message.text = when {
                state.loading -> getString(R.string.search_loading)
                state.error -> getString(R.string.request_error)
                state.query.isNotEmpty() && state.games.isEmpty() -> getString(R.string.search_nothing_found)
                else -> ""
            }
            found = state.games
            // Every new state drops the chip selection, so a filter does not survive a new search
            // result.
            checked = emptySet()
            chips.bindItem(groups())
            showGames()
        }
    }

    companion object {
        private const val ARG_EVENT = "eventId"
        private const val ARG_SCREEN = "screenName"
        private const val FILTER_GROUPS = "groups"
        private const val FILTER_ALL = "ALL_FILTER_ID_CHIP"

        /** The search screen of one special event. */
        fun screen(eventId: Int, screenName: String) = FragmentScreen("SpecialEventSearch/$eventId") {
            SearchFragment().apply { arguments = bundleOf(ARG_EVENT to eventId, ARG_SCREEN to screenName) }
        }
    }
}
