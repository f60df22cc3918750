/*
 * Names the StateHolder of SearchState that SearchComponent exposes.
 */
package special.event.search

import org.melvorix.ui_common.viewmodel.core.StateHolder
import state.SearchState

interface SearchStateHolder : StateHolder<SearchState>
