/*
 * Two view bindings for the promo list's layouts: inflate builds a layout's view tree and bind
 * wraps that tree so the delegates can reach its views. The row layout is one TextView that is
 * both the root and the title. The card layout's title and all-games button are found by id under
 * its root.
 */
package org.melvorix.promo.impl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.melvorix.client1.R

/** The view binding of item_promo_row, as the generator writes it. */
class ItemPromoRowBinding private constructor(private val rootView: TextView, val promoRowTitle: TextView) : ViewBinding {
    /**
     * Typed as TextView because in the row layout the root is the title itself.
     */
    override fun getRoot(): TextView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.item_promo_row, parent, attach))

        @JvmStatic
        fun bind(view: View) = ItemPromoRowBinding(view as TextView, view)
    }
}

/** The view binding of item_promo_card, as the generator writes it. */
class ItemPromoCardBinding private constructor(private val rootView: View, val promoRowTitle: TextView, val promoCardAll: Button) :
    ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.item_promo_card, parent, attach))

        @JvmStatic
        fun bind(view: View) = ItemPromoCardBinding(view, view.findViewById(R.id.promoRowTitle)!!, view.findViewById(R.id.promoCardAll)!!)
    }
}
