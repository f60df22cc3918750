/*
 * A delegate registers its bind block once with bind; each bindItem call then stores the item
 * before running the block, so item() inside the block already returns the new one.
 */
package adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A view holder of one delegate of a list: its binding, the item it shows and the block that binds
 * it (with the payloads of a partial change, empty for a full bind).
 */
class DelegateViewHolder<T, VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    private var current: T? = null
    private var binder: (List<Any>) -> Unit = {}

    /**
     * Throws if read before the first bindItem.
     */
    fun item(): T = current!!

    fun context(): Context = itemView.context

    fun getString(id: Int): String = context().getString(id)

    /**
     * A later call replaces the earlier block.
     */
    fun bind(block: (payloads: List<Any>) -> Unit) {
        binder = block
    }

    /** Shows [item]; the adapter calls this with the change's payloads. */
    fun bindItem(item: T, payloads: List<Any> = emptyList()) {
        current = item
        binder(payloads)
    }
}
