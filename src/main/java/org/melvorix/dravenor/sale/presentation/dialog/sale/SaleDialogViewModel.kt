/*
 * Keeps the amount being sold and turns it into two texts. saleInfo shows what the sale pays and
 * what it leaves in the bet, per HistoryItemToSaleTransformer.split. saleResult shows the server's
 * answer once the sale is sent.
 */
package org.melvorix.dravenor.sale.presentation.dialog.sale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.sale.presentation.HistoryItemToSaleTransformer
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resources.ResourceManager

/**
 * The sale (cash-out) of a bet: the user sells all of the offer or a part of it, keeping at least
 * [clientRest] of the offer in the bet; the rest of the stake stays in play.
 */
class SaleDialogViewModel(
    private val resourceManager: ResourceManager,
    private val historyItem: HistoryItemModel,
    isFilterMultiChoice: Boolean,
    private val transformer: HistoryItemToSaleTransformer,
    private val clientRest: Double,
    connectionObserver: ConnectionObserver,
) : ViewModel() {
    /**
     * Starts at the most that may be sold, and is declared before info because infoText reads it
     * during construction.
     */
    private var sum = historyItem.saleSum - clientRest
    private val info = MutableStateFlow(infoText())
    private val result = MutableStateFlow("")
    val saleInfo: StateFlow<String> = info
    val saleResult: StateFlow<String> = result

    private fun infoText(): String {
        val split = transformer.split(historyItem, sum)
        return resourceManager.getString(
            R.string.sale_info, money(sum), historyItem.currencySymbol, money(split.remainingStake), money(split.remainingWin),
        )
    }

    /**
     * Two decimals with Locale.US, so 75 shows as 75.00 with a dot whatever the device locale.
     */
    private fun money(value: Double) = String.format(java.util.Locale.US, "%.2f", value)

    fun onSumChanged(value: Double) {
        // Clamped to 0..saleSum - clientRest: with saleSum 80 and clientRest 5, an entry of 100
        // becomes 75; coerceIn throws if clientRest exceeds saleSum.
        sum = value.coerceIn(0.0, historyItem.saleSum - clientRest)
        info.value = infoText()
    }

    fun onSaleClicked() {
        // An amount of 0 sends nothing.
        if (sum <= 0.0) return
        viewModelScope.launch {
            result.value = runCatching { transformer.sale(historyItem, sum) }
                .fold(
                    { resourceManager.getString(R.string.sale_done, money(it.paid), money(it.newBalance), historyItem.currencySymbol) },
                    { it.message ?: resourceManager.getString(R.string.error) },
                )
        }
    }
}
