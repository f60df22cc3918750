/*
 * Shows an AlertDialog about one balance and returns the answer through the parent
 * FragmentManager's fragment results. Everything onCreateDialog needs is read back from the
 * arguments, so a recreated dialog still works. Each button sets a result under its own key.
 */
package balancedialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.melvorix.onexuser.domain.balance.model.Balance
import dialog.fields.DialogFields

/**
 * Asks about an action on an account: the first button answers [DialogFields.requestKey], the
 * second the from-balance key with the account's id (the balance feature is not in this part of the program).
 */
class BalanceActionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // This !! and the one on the from-balance key hold only when newInstance built the dialog;
        // otherwise onCreateDialog throws.
        val fields = args.getParcelable<DialogFields>(PARAMS)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(fields.title)
            .setMessage(fields.message)
            .setPositiveButton(fields.firstTextButton) { _, _ -> parentFragmentManager.setFragmentResult(fields.requestKey.orEmpty(), Bundle()) }
            .setNegativeButton(fields.secondTextButton) { _, _ ->
                parentFragmentManager.setFragmentResult(args.getString(FROM_BALANCE_KEY)!!, bundleOf(BALANCE_ID to args.getLong(BALANCE_ID)))
            }
            .create()
    }

    companion object {
        private const val PARAMS = "PARAMS"
        private const val FROM_BALANCE_KEY = "FROM_BALANCE_KEY"
        /**
         * Public so that a listener of the from-balance result can read the id from its Bundle.
         */
        const val BALANCE_ID = "BALANCE_ID"

        fun newInstance(params: DialogFields, fromBalanceRequestKey: String, balance: Balance) = BalanceActionDialog().apply {
            arguments = bundleOf(PARAMS to params, FROM_BALANCE_KEY to fromBalanceRequestKey, BALANCE_ID to balance.id)
        }
    }
}
