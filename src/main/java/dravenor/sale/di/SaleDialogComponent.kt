/*
 * Declares the sale dialog's DI graph, whose factory takes the history item to sell, the client's
 * rest sum and the helpers the dialog uses. It also provides the sale title text and the
 * connection state to screens that offer a sale.
 */
package dravenor.sale.di

import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.sale.presentation.HistoryItemToSaleTransformer
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resources.ResourceManager

/** The sale dialog's graph. */
interface SaleDialogComponent {
    fun injectDialog(saleDialog: SaleDialog)

    interface Factory {
        fun create(
            resourceManager: ResourceManager,
            historyItemModel: HistoryItemModel,
            isFilterMultiChoice: Boolean,
            historyItemToSaleTransformer: HistoryItemToSaleTransformer,
            clientRest: Double,
            connectionObserver: ConnectionObserver,
        ): SaleDialogComponent
    }
}

/** The sale dialog's texts and connection state for screens that offer a sale. */
class SaleDialogProvider(private val resourceManager: ResourceManager, private val connectionObserver: ConnectionObserver) {
    fun saleTitle(): String = resourceManager.getString(org.melvorix.client1.R.string.sale_title)

    /**
     * Returns whatever the observer gives, fresh on each call.
     */
    fun connectionState() = connectionObserver.observeConnectionState()
}
