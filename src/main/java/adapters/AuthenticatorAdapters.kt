/*
 * Two adapters that redraw their whole list whenever a new one is set. CardsAdapter picks each
 * card's layout from the item, binds text and click handlers on a full bind and only the countdown
 * on a partial one, and routes every user action back as the card's NotificationInfo.
 * FiltersAdapter shows one tappable chip per filter.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.notification.NotificationItem
import org.melvorix.authenticator.impl.R
import org.melvorix.authenticator.impl.domain.models.NotificationStatus
import uimodels.FilterItem
import uimodels.AuthenticatorTimer
import model.NotificationInfo

/** The authenticator cards: live ones with their code and time left, expired ones with a reload. */
class CardsAdapter(
    private val onClickListener: (NotificationInfo) -> Unit,
    private val onDeleteClickListener: (NotificationInfo) -> Unit,
    private val onIgnoreClickListener: (NotificationInfo) -> Unit,
    private val onCopyCodeClickListener: (NotificationInfo) -> Unit,
    private val onReloadListener: () -> Unit,
    private val onTickListener: (AuthenticatorTimer) -> Unit,
) : RecyclerView.Adapter<CardsAdapter.Holder>() {

    private var items: List<NotificationItem> = emptyList()

    fun setItems(items: List<NotificationItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The item's layout id is the view type, which onCreateViewHolder inflates as is.
     */
    override fun getItemViewType(position: Int): Int = items[position].getLayoutResId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.header
        holder.subtitle.text = item.subtitle
        holder.itemView.setOnClickListener { onClickListener(item.item) }
        holder.delete.setOnClickListener { onDeleteClickListener(item.item) }
        // Handlers are set on every bind because holders are recycled; only active cards get a
        // code, a copy action, a long-press ignore and a timer.
        if (item.status == NotificationStatus.ACTIVE) {
            holder.code?.text = item.code.toString()
            holder.code?.setOnClickListener { onCopyCodeClickListener(item.item) }
            // Returning true consumes the long press so it does not also fire the click.
            holder.itemView.setOnLongClickListener { onIgnoreClickListener(item.item); true }
            bindTimer(holder, item)
        } else {
            // Other statuses show the enum constant's name as the status text.
            holder.status?.text = item.status.name
            holder.reload?.setOnClickListener { onReloadListener() }
        }
    }

    /** A payload only moves the timer on. */
    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        // No payloads means a full rebind; with payloads, a card that is no longer active is left
        // untouched.
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else if (items[position].status == NotificationStatus.ACTIVE) bindTimer(holder, items[position])
    }

    private fun bindTimer(holder: Holder, item: NotificationItem) {
        // Whole seconds left until the item's date, floored at zero: 95,400 ms ahead gives 95,
        // shown as 1:35; a past date gives 0.
        val seconds = ((item.date.time - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
        holder.timer?.text = "%d:%02d".format(seconds / 60, seconds % 60)
        // At zero the key is reported through onTickListener on every bind that lands there, full
        // or partial.
        if (seconds == 0L) onTickListener(AuthenticatorTimer(item.key))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These three views must exist in every card layout, as the !! throws when one is missing;
         * the others may be absent and are then skipped.
         */
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val subtitle: TextView = view.findViewById<TextView>(R.id.subtitle)!!
        val delete: View = view.findViewById<View>(R.id.btnDelete)!!
        val code: TextView? = view.findViewById(R.id.code)
        val timer: TextView? = view.findViewById(R.id.timer)
        val status: TextView? = view.findViewById(R.id.status)
        val reload: View? = view.findViewById(R.id.btnReload)
    }
}

/** The chips of the active filters; a tap drops that filter. */
class FiltersAdapter(private val onClick: (FilterItem) -> Unit) : RecyclerView.Adapter<FiltersAdapter.Holder>() {
    private var items: List<FilterItem> = emptyList()

    fun setItems(items: List<FilterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The layout's root must itself be a TextView, since it is cast to one and becomes the chip.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_authenticator_filter, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The filter's title is formatted into the chip string resource.
        holder.chip.text = holder.chip.context.getString(R.string.authenticator_filter_chip, item.title)
        holder.chip.setOnClickListener { onClick(item) }
    }

    class Holder(val chip: TextView) : RecyclerView.ViewHolder(chip)
}
