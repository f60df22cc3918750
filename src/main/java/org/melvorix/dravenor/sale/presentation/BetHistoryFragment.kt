/*
 * Builds the history tab in code as a bare vertical LinearLayout. Once the bets load through
 * HistoryItemToSaleTransformer, each bet adds a text row and a Sell button, and the button opens
 * SaleDialog with that bet in the child fragment manager. Loading runs in the view lifecycle's
 * scope, so it stops if the view is destroyed first.
 */
package org.melvorix.dravenor.sale.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog
import org.platform.app.ApplicationLoader

/** The History tab: the user's bets still in play, each with a Sell action that opens the sale dialog; a failed load shows the error handler's message. */
class BetHistoryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val app = ApplicationLoader.instance().appComponent
        viewLifecycleOwner.lifecycleScope.launch {
            // getOrElse is inline, so return@launch leaves the whole coroutine: after a failure
            // the error handler's callback adds its message as a line, and no bet rows are built.
            val bets = runCatching { HistoryItemToSaleTransformer(app.serviceGenerator, app.tokenRefresher).history() }.getOrElse { error ->
                app.errorHandler.handleError(error) { _, message -> (view as LinearLayout).addView(TextView(view.context).apply { text = message }) }
                return@launch
            }
            bets.forEach { item ->
                (view as LinearLayout).addView(TextView(view.context).apply {
                    text = getString(R.string.bet_history_row, item.betId, item.betSum, item.currencySymbol, item.coefficient)
                })
                // view is already smart-cast to LinearLayout by the cast in the call above.
                view.addView(Button(view.context).apply {
                    text = getString(R.string.bet_history_sell)
                    setOnClickListener { SaleDialog.show(childFragmentManager, item) }
                })
            }
        }
    }

    companion object {
        fun screen() = FragmentScreen("history") { BetHistoryFragment() }
    }
}
