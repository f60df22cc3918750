/*
 * Holds one AlertsPipeFeature and builds an AlertsPipeDialogInjector from it through the
 * DaggerAlertsPipeDialogInjector factory.
 */
package alerts.pipe.di

import alertspipe.AlertsPipeFeature
import di.ComponentFactory

class AlertsPipeFeatureComponentProvider(
    val alertsPipeFeature: AlertsPipeFeature
) : ComponentFactory {

    fun createDialogInjector(): AlertsPipeDialogInjector {
        return DaggerAlertsPipeDialogInjector.factory()
            .create(alertsPipeFeature)
    }
}
