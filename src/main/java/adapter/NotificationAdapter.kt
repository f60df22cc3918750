/*
 * Lists a game's notification settings as divider, header and switch rows, choosing each row's
 * layout from its type and reporting switch toggles to the caller.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.melvorix.client1.R
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo
import org.melvorix.client1.new_arch.presentation.ui.game.data.NotificationInfo.NotificationInfoType

/** The rows of a game's push subscriptions; switching a row hands it and its new state to [onChecked]. */
class NotificationAdapter(private val onChecked: (NotificationInfo, Boolean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<NotificationInfo> = emptyList()

    fun setItems(items: List<NotificationInfo>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates it directly; every
     * type but divider and header gets a switch.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        NotificationInfoType.DIVIDER -> R.layout.item_notification_divider
        NotificationInfoType.HEADER -> R.layout.item_notification_header
        else -> R.layout.item_notification_switch
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view: View = holder.itemView
        // CompoundButton is a TextView too, so it must be tested first or switches would get only
        // their text.
        if (view is CompoundButton) {
            // The listener is cleared before the state is set, otherwise a recycled switch would
            // report this programmatic change through the previous row's listener.
            view.setOnCheckedChangeListener(null)
            view.text = item.text
            view.isChecked = item.isNotificationEnabled
            view.setOnCheckedChangeListener { _, isChecked -> onChecked(item, isChecked) }
        } else if (view is TextView) {
            view.text = item.text
        }
    }
}
