/*
 * Builds a sale dialog's graph from the values passed to build and fills a SaleDialog's members
 * from it.
 */
package app.sale

import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.sale.presentation.HistoryItemToSaleTransformer
import org.melvorix.dravenor.sale.presentation.dialog.sale.SaleDialog
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resources.ResourceManager

/** The sale dialog's graph as SaleComponent builds it. */
interface SaleComponentApi {
    fun injectMembers(instance: SaleDialog)

    interface Builder {
        // Each build call takes the history item and client rest as values, so one graph serves
        // one item.
        fun build(
            resourceManager: ResourceManager,
            historyItem: HistoryItemModel,
            isFilterMultiChoice: Boolean,
            transformer: HistoryItemToSaleTransformer,
            clientRest: Double,
            connectionObserver: ConnectionObserver,
        ): SaleComponentApi
    }
}
