/*
 * Shows a plain alert whose message is the name of the given balance kind: show packs the kind
 * into the fragment's arguments, and the dialog reads it back when it is built.
 */
package com.melvorix.balance.change_balance.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melvorix.onexuser.domain.balance.model.BalanceType

/** The choice of the account to play with; the balance feature is not in this part of the program (it names the kind). */
class ChangeBalanceDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(requireArguments().getString(BALANCE_TYPE)).create()

    companion object {
        private const val BALANCE_TYPE = "BALANCE_TYPE"

        fun show(
            balanceType: BalanceType,
            fragmentManager: FragmentManager,
            requestKey: String = "",
            resultBundleKey: String = requestKey,
            fromMapBonus: Boolean = false,
        ) {
            // The kind travels as its enum name, and the fragment tag is resultBundleKey, which
            // defaults to requestKey.
            ChangeBalanceDialog().apply { arguments = bundleOf(BALANCE_TYPE to balanceType.name) }
                .show(fragmentManager, resultBundleKey)
        }
    }
}
