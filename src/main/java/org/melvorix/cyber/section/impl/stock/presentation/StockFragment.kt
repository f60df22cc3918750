/*
 * A screen with only the stock title; it overrides neither load nor loadRows, so its content is
 * what CyberScreenFragment shows by default.
 */
package org.melvorix.cyber.section.impl.stock.presentation

import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment

class StockFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_stock)

    companion object {
        fun newInstance() = StockFragment()
    }
}
