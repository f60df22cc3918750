/*
 * Binds one ticket-winner row. It fills six text views from the model and formats numeric prizes
 * with the points string. It tints the background to highlight or stripe the row, colours all the
 * text by highlight, and shows or hides five views by the model's flags. Views are recycled, so
 * each bind sets every property to stop an earlier item's state carrying over.
 */
package promo.winners

import android.view.View
import androidx.core.view.isVisible
import colors.ColorUtils
import org.melvorix.ui_common.utils.applyTint
import promo.impl.databinding.ItemTicketWinnerNewBinding
import promo.model.TicketWinnerModel
import promo.strings.PromoStringsProvider
import recycler.BaseViewHolder
import uikit.R

class PromoWinnerViewHolder(
    itemView: View,
    private val promoStringsProvider: PromoStringsProvider
) : BaseViewHolder<TicketWinnerModel>(itemView) {
    private val binding = ItemTicketWinnerNewBinding.bind(itemView)
    override fun bind(item: TicketWinnerModel) {
        binding.transaction.text = item.transaction.toString()
        binding.ticket.text = item.ticket.toString()
        binding.userName.text = item.userName
        // A prize such as "150" or "-2.5" matches and goes into the points_count format. "1,000"
        // or "Car" does not match and is shown unchanged.
        binding.userPrize.text = if (item.prize.matches(Regex("-?\\d+(\\.\\d+)?"))) {
            String.format(
                promoStringsProvider.getString(R.string.points_count),
                item.prize
            )
        } else item.prize
        binding.fio.text = item.fio
        binding.points.text = item.points.toString()

        // If the container has no background, no tint is applied.
        binding.container.background?.applyTint(
            itemView.context,
            when {
                item.highlighted -> R.attr.backgroundLight
                // Plain rows alternate: positions 0, 2, 4 get contentBackground and 1, 3, 5 get
                // background. Highlighted rows ignore the striping.
                adapterPosition % 2 == 0 -> R.attr.contentBackground
                else -> R.attr.background
            }
        )
        val textColor = when {
            item.highlighted -> ColorUtils.getAttributeColor(
                itemView.context,
                R.attr.textColorPrimary
            )
            else -> ColorUtils.getAttributeColor(
                itemView.context,
                R.attr.textColorSecondary
            )
        }
        listOf(
            binding.transaction,
            binding.ticket,
            binding.userName,
            binding.userPrize,
            binding.fio,
            binding.points
        ).forEach {
            // The colour is set on hidden views too, so it is already correct when a later bind
            // shows them.
            it.setTextColor(textColor)
        }
        binding.ticket.isVisible = item.showTicket
        binding.userName.isVisible = item.showUserName
        binding.userPrize.isVisible = item.showPrize
        binding.fio.isVisible = item.showFio
        binding.points.isVisible = item.showPoints
    }
}
