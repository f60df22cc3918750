/*
 * Names the ViewModelHolder that pairs SearchViewModel with SearchState, as returned by
 * SearchComponent.
 */
package special.event.search

import org.melvorix.special_event.impl.search.presentation.SearchViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelHolder
import state.SearchState

interface SearchViewModelHolder :
    ViewModelHolder<SearchViewModel, SearchState>
