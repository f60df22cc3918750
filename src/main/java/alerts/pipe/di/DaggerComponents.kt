/*
 * Builds the user agreement alerts component and the pipe dialog injector by hand from lambdas.
 */
package alerts.pipe.di

import alertspipe.AlertsPipeFeature

/** Written as Dagger would generate it from [UserAgreementAlertsComponent]. */
object DaggerUserAgreementAlertsComponent {
    fun factory() = UserAgreementAlertsComponent.UserAgreementAlertsComponentFactory { userAgreementFeature, actionDialogManager, alertsPipeReceiver ->
        val feature = AlertsPipeFeatureImpl(userAgreementFeature, actionDialogManager, alertsPipeReceiver)
        // Each factory call makes a new feature and an object that forwards every
        // AlertsPipeFeature call to it.
        object : UserAgreementAlertsComponent, AlertsPipeFeature by feature {}
    }
}

/** Written as Dagger would generate it from [AlertsPipeDialogInjector]. */
object DaggerAlertsPipeDialogInjector {
    /**
     * Injection only sets the dialog's userAgreementFeature, read from the feature on each call.
     */
    fun factory() = AlertsPipeDialogInjector.AlertsPipeDialogInjectorFactory { feature ->
        AlertsPipeDialogInjector { dialog -> dialog.userAgreementFeature = feature.userAgreementFeature() }
    }
}
