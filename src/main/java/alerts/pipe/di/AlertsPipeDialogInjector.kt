/*
 * Declares a single-method injector for AlertsPipeDialog, and a factory that builds one from an
 * AlertsPipeFeature.
 */
package alerts.pipe.di

import alertspipe.AlertsPipeFeature
import org.melvorix.alerts_pipe_impl.presentation.AlertsPipeDialog

fun interface AlertsPipeDialogInjector {

    fun inject(dialog: AlertsPipeDialog)

    fun interface AlertsPipeDialogInjectorFactory {
        fun create(alertsPipeFeature: AlertsPipeFeature): AlertsPipeDialogInjector
    }
}
