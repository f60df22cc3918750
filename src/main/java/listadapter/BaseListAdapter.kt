/*
 * Gives subclasses a delegation adapter that diffs lists in the background, comparing items by
 * equality alone.
 */
package listadapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** A list adapter whose rows come from the delegates that subclasses add; items are compared by equality. */
open class BaseListAdapter : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * A changed item is thus unequal to its old self, so DiffUtil reports a removal and an insert,
     * not a change.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
})
