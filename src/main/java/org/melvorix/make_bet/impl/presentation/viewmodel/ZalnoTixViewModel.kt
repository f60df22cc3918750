/*
 * handleError passes each failure to the shared ErrorHandler, whose callback stores only the
 * message; getError exposes that state read-only.
 */
package org.melvorix.make_bet.impl.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.melvorix.ui_common.utils.ErrorHandler

/** The make-bet form's view model: a failure becomes the message that the form shows. */
class ZalnoTixViewModel(private val errorHandler: ErrorHandler) : ViewModel() {
    /**
     * StateFlow skips a value equal to the current one, so the same message twice in a row reaches
     * collectors once.
     */
    private val error = MutableStateFlow("")

    fun getError(): StateFlow<String> = error

    fun handleError(throwable: Throwable) {
        errorHandler.handleError(throwable) { _, message -> error.value = message }
    }
}
