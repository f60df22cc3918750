/*
 * Recycler adapter for ticket-winner rows. Every row uses item_ticket_winner_new and is bound by a
 * PromoWinnerViewHolder that shares the adapter's strings provider for prize text.
 */
package promo.winners

import android.view.View
import promo.impl.R
import promo.model.TicketWinnerModel
import promo.strings.PromoStringsProvider
import recycler.BaseSingleItemAdapter
import recycler.BaseViewHolder

class PromoWinnerAdapter(
    private val promoStringsProvider: PromoStringsProvider
) : BaseSingleItemAdapter<TicketWinnerModel>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_ticket_winner_new

    override fun createViewHolder(view: View): BaseViewHolder<TicketWinnerModel> {
        return PromoWinnerViewHolder(view, promoStringsProvider)
    }
}
