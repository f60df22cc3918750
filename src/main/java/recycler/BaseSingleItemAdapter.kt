/*
 * Base for lists with one row kind: subclasses give the layout and a holder, update() swaps the
 * whole list, and binding hands each item to its holder.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A view holder that shows one item of type [T]. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}

/** A list adapter of one kind of row: the layout comes from [getLayoutId], the holder from [createViewHolder]. */
abstract class BaseSingleItemAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    private var items: List<T> = emptyList()

    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    abstract fun createViewHolder(view: View): BaseViewHolder<T>

    fun update(items: List<T>) {
        this.items = items
        // Every row is rebound without item animations; the list is kept by reference.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Inflated without attaching, as RecyclerView adds the view; viewType is 0 unless a subclass
     * overrides getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.bind(items[position])
}
