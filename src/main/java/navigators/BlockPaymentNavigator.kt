/*
 * Declares one navigation call: openPayment for a balance id, with deposit true by default.
 */
package navigators

import router.AppRouter

/** Opens the payment screen of an account, unless payments are blocked for the user. */
interface BlockPaymentNavigator {
    fun openPayment(router: AppRouter, deposit: Boolean = true, balanceId: Long)
}
