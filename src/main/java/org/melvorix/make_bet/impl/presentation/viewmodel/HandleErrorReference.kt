/*
 * Lets ZalnoTixViewModel's handleError run wherever a function of a Throwable and a Continuation
 * is expected, by calling it on the bound view model.
 */
package org.melvorix.make_bet.impl.presentation.viewmodel

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts the non-suspending handleError(Throwable) to a suspend error handler.
private class HandleErrorReference(receiver: Any) : AdaptedFunctionReference(2, receiver, ZalnoTixViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 4),
    Function2<Throwable, Continuation<in Unit>, Any?> {
    /**
     * The continuation is never used, because handleError finishes before invoke returns.
     */
    override fun invoke(throwable: Throwable, continuation: Continuation<in Unit>): Any? {
        (receiver as ZalnoTixViewModel).handleError(throwable)
        // Returning Unit tells the coroutine machinery that the call completed without suspending.
        return Unit
    }
}
