/*
 * Serves the alerts pipe's dependencies by returning the same instances it was constructed with;
 * nothing is created on call.
 */
package alerts.pipe.di

import alerts.AlertsPipeReceiver
import alertspipe.AlertsPipeFeature
import dialog.fields.ActionDialogManager
import useragreement.UserAgreementFeature

class AlertsPipeFeatureImpl(
    private val userAgreementFeature: UserAgreementFeature,
    private val actionDialogManager: ActionDialogManager,
    private val alertsPipeReceiver: AlertsPipeReceiver,
) : AlertsPipeFeature {
    override fun userAgreementFeature() = userAgreementFeature

    override fun actionDialogManager() = actionDialogManager

    override fun alertsPipeReceiver() = alertsPipeReceiver
}
