/*
 * Turns a payment request into a feature-screen route whose path carries direction, account and
 * type; deposit, balance 42 and type -1 give "PaymentScreen/deposit/42/-1".
 */
package payment

import com.github.terrakok.cicerone.Screen
import featurescreens.FeatureScreenFragment

class PaymentScreenFactory {
    /** The deposit (or withdrawal) screen of the account [balanceId]; [typeId] -1 for no preset payment type. */
    fun create(deposit: Boolean, typeId: Int, balanceId: Long): Screen =
        FeatureScreenFragment.screen("PaymentScreen/${if (deposit) "deposit" else "withdrawal"}/$balanceId/$typeId")
}
