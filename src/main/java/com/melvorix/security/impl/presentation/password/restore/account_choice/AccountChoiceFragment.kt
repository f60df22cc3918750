/*
 * Lists the accounts from the LongArray argument as choices, each labelled with its number.
 * Choosing one opens the set-new-password screen with the restore data, that account and the
 * navigation. The choices are built again on every onViewCreated from the same arguments.
 */
package com.melvorix.security.impl.presentation.password.restore.account_choice

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R
import org.melvorix.security.api.presentation.models.TokenRestoreData

/** Several accounts share the restored email or phone: the chosen one gets the new password. */
class AccountChoiceFragment : FlowStepFragment() {
    override val titleRes = R.string.account_choice
    override val actionRes = R.string.flow_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // The !! throws when the restore data is missing; the other arguments are read the same
        // way.
        val data = BundleCompat.getParcelable(arguments, KEY_DATA, TokenRestoreData::class.java)!!
        val navigation = arguments.getSerializable(KEY_NAVIGATION) as NavigationEnum
        // For example, [1001, 1002] yields two choices labelled "1001" and "1002"; an empty array
        // yields none.
        arguments.getLongArray(KEY_ACCOUNTS)!!.forEach { account ->
            addChoice(account.toString()) { open(module.passwordRestoreScreens.setNewPasswordScreen(data, account, navigation)) }
        }
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"
        private const val KEY_ACCOUNTS = "KEY_ACCOUNTS"
        private const val KEY_NAVIGATION = "KEY_NAVIGATION"

        fun newInstance(tokenRestoreData: TokenRestoreData, accounts: LongArray, navigation: NavigationEnum) =
            AccountChoiceFragment().withArguments(bundleOf(KEY_DATA to tokenRestoreData, KEY_ACCOUNTS to accounts, KEY_NAVIGATION to navigation))
    }
}
