package navigators

import router.AppRouter

/** Opens the deposit or withdrawal of an account, unless payments are blocked for the user. */
interface BlockPaymentNavigator {
    fun openPayment(router: AppRouter, deposit: Boolean, balanceId: Long)
}
