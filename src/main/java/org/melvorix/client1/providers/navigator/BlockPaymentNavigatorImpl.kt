/*
 * Decides where a payment request leads. openPayment stores the router, direction and balance id,
 * then launches a coroutine that asks the pay-in or pay-out block scenario whether payments are
 * blocked. If blocked, the verification status screen replaces the current one; otherwise the
 * payment screen is pushed. Errors in the coroutine go to ErrorHandler through a handler for that
 * direction.
 */
package org.melvorix.client1.providers.navigator

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import navigators.BlockPaymentNavigator
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.launchCatching
import payment.PaymentScreenFactory
import paymentblock.IsPayInBlockScenario
import paymentblock.IsPayOutBlockScenario
import router.AppRouter
import verification.VerificationStatusScreenFactory

class BlockPaymentNavigatorImpl(
    private val paymentScreenFactory: PaymentScreenFactory,
    private val errorHandler: ErrorHandler,
    private val isPayInBlockScenario: IsPayInBlockScenario,
    private val isPayOutBlockScenario: IsPayOutBlockScenario,
    private val verificationStatusScreenFactory: VerificationStatusScreenFactory,
    coroutineDispatcher: CoroutineDispatchers
) : BlockPaymentNavigator {
    /**
     * Both block checks launch in this one scope built on coroutineDispatcher.main, and it is
     * shared by every openPayment call.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher.main)
    /**
     * Assigned by saveRouterState before any check launches; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var internalRouter: AppRouter
    private var deposit: Boolean = false
    private var balanceId: Long = 0L

    override fun openPayment(router: AppRouter, deposit: Boolean, balanceId: Long) {
        // State is saved first because the launched coroutines read the router, deposit and
        // balanceId from these fields, not from the arguments.
        saveRouterState(router, deposit, balanceId)
        if (deposit) {
            checkBlockPayIn()
        } else {
            checkBlockPayOut()
        }
    }

    private fun checkBlockPayIn() {
        coroutineScope.launchCatching(::handlePayInError) {
            // A blocked payment leads to the verification status screen instead of the payment screen
            if (isPayInBlockScenario()) {
                internalRouter.replaceScreen(verificationStatusScreenFactory.createScreen())
            } else {
                navigateToBalance(balanceId, deposit)
            }
        }
    }

    /**
     * Mirrors checkBlockPayIn; only the scenario queried and the error handler differ.
     */
    private fun checkBlockPayOut() {
        coroutineScope.launchCatching(::handlePayOutError) {
            if (isPayOutBlockScenario()) {
                internalRouter.replaceScreen(verificationStatusScreenFactory.createScreen())
            } else {
                navigateToBalance(balanceId, deposit)
            }
        }
    }

    private fun navigateToBalance(id: Long, deposit: Boolean) {
        // Builds the screen from deposit, the constant -1 and the balance id, and pushes it with
        // navigateTo.
        internalRouter.navigateTo(paymentScreenFactory.create(deposit, -1, id))
    }

    private fun saveRouterState(router: AppRouter, deposit: Boolean, id: Long) {
        internalRouter = router
        this.deposit = deposit
        this.balanceId = id
    }

    private fun handlePayInError(error: Throwable) {
        // ErrorHandler receives the error together with logPayInError as its Throwable-and-tag
        // callback, which prints the stack trace.
        errorHandler.handleError(error, ::logPayInError)
    }

    private fun logPayOutError(throwable: Throwable, tag: String) {
        throwable.printStackTrace()
    }

    private fun handlePayOutError(error: Throwable) {
        errorHandler.handleError(error, ::logPayOutError)
    }

    private fun logPayInError(throwable: Throwable, tag: String) {
        throwable.printStackTrace()
    }
}
