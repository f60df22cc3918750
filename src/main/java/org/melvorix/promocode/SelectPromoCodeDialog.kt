/*
 * Shows a promo-code choice dialog whose list has no entries and whose pick handler does nothing.
 */
package org.melvorix.promocode

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The choice of a promo code; the promo codes feature is not in this part of the program (an empty choice). */
class SelectPromoCodeDialog : DialogFragment() {
    /**
     * A new AlertDialog is built from requireContext each time the fragment creates its dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setItems(emptyArray<CharSequence>()) { _, _ -> }.create()

    companion object {
        // The request key is also the fragment's tag, so dialogs shown for different keys get
        // different tags.
        fun show(fragmentManager: FragmentManager, requestKey: String, fromMakeBet: Boolean) {
            SelectPromoCodeDialog().apply { arguments = bundleOf("REQUEST_KEY" to requestKey, "FROM_MAKE_BET" to fromMakeBet) }
                .show(fragmentManager, requestKey)
        }
    }
}
