/*
 * Keeps the three values the UserAgreementAlertsComponent factory needs and passes them, by name,
 * to DaggerUserAgreementAlertsComponent in createComponent.
 */
package alerts.pipe.di

import useragreement.UserAgreementFeature
import alerts.AlertsPipeReceiver
import di.ComponentFactory
import dialog.fields.ActionDialogManager

class UserAgreementAlertsComponentProvider(
    val userAgreementFeature: UserAgreementFeature,
    val actionDialogManager: ActionDialogManager,
    val alertsPipeReceiver: AlertsPipeReceiver
) : ComponentFactory {

    /**
     * Calls the factory again on every use, since this class stores no built component.
     */
    fun createComponent(): UserAgreementAlertsComponent {
        return DaggerUserAgreementAlertsComponent.factory().create(
            userAgreementFeature = userAgreementFeature,
            actionDialogManager = actionDialogManager,
            alertsPipeReceiver = alertsPipeReceiver
        )
    }
}
