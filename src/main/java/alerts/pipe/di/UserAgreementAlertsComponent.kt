/*
 * Declares a component that is itself an AlertsPipeFeature. Its factory needs a
 * UserAgreementFeature, an ActionDialogManager and an AlertsPipeReceiver, so it can be handed
 * anywhere an AlertsPipeFeature is expected.
 */
package alerts.pipe.di

import useragreement.UserAgreementFeature
import alertspipe.AlertsPipeFeature
import alerts.AlertsPipeReceiver
import dialog.fields.ActionDialogManager

interface UserAgreementAlertsComponent : AlertsPipeFeature {

    fun interface UserAgreementAlertsComponentFactory {
        fun create(
            userAgreementFeature: UserAgreementFeature,
            actionDialogManager: ActionDialogManager,
            alertsPipeReceiver: AlertsPipeReceiver
        ): UserAgreementAlertsComponent
    }
}
