/*
 * Recycler adapter for MatchItem rows that share one layout. Every MatchViewHolder it creates gets
 * the same click callbacks and action id.
 */
package matches.adapter

import android.view.View
import matches.model.MatchItem
import matches.viewholder.MatchViewHolder
import recycler.BaseSingleItemAdapter
import recycler.BaseViewHolder

class MatchesAdapter(
    private val itemClickListener: (Long, Long, Long, Boolean, Boolean) -> Unit,
    private val favoriteClick: (Long, Boolean, Boolean) -> Unit,
    private val matchesActionId: Int
) : BaseSingleItemAdapter<MatchItem>() {

    /**
     * viewType is ignored because every row uses this one layout.
     */
    override fun getLayoutId(viewType: Int): Int = MatchViewHolder.layout

    override fun createViewHolder(view: View): BaseViewHolder<MatchItem> {
        return MatchViewHolder(view, itemClickListener, favoriteClick, matchesActionId)
    }

}
