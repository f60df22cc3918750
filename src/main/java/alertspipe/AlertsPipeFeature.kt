/*
 * Each accessor returns one dependency; AlertsPipeFeatureImpl returns the instances it was given,
 * and the hand-built component forwards to it.
 */
package alertspipe

import alerts.AlertsPipeReceiver
import dialog.fields.ActionDialogManager
import useragreement.UserAgreementFeature

/** What the alerts pipe's dialogs are built from. */
interface AlertsPipeFeature {
    fun userAgreementFeature(): UserAgreementFeature

    fun actionDialogManager(): ActionDialogManager

    fun alertsPipeReceiver(): AlertsPipeReceiver
}
