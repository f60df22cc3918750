/*
 * Turns alerts pipe messages into dialogs. For a status error it shows an AlertsPipeDialog through
 * ActionDialogManager, on the fragment manager carried in the params.
 */
package org.melvorix.alerts_pipe_impl.presentation

import agreementdialog.UserAgreementDocumentsDialogProvider
import alerts.AlertsPipeParams
import alerts.AlertsPipeReceiver
import alerts.AlertsPipeType
import common.R as CommonR
import dialog.fields.ActionDialogManager
import resources.ResourceManager

class AlertsPipeReceiverImpl(
    private val actionDialogManager: ActionDialogManager,
    private val userAgreementDocumentsDialogProvider: UserAgreementDocumentsDialogProvider,
    private val resourceManager: ResourceManager,
) : AlertsPipeReceiver {

    override fun send(params: AlertsPipeParams) {
        // withStatusError picks the status error message instead of the plain user agreement
        // message; the title and button text are the same either way.
        when (val alert = params.alert) {
            is AlertsPipeType.StatusError -> actionDialogManager.show(
                AlertsPipeDialog.newInstance(
                    title = resourceManager.getString(CommonR.string.user_agreement_title),
                    message = resourceManager.getString(
                        if (alert.withStatusError) CommonR.string.user_agreement_status_error else CommonR.string.user_agreement_message,
                    ),
                    button = resourceManager.getString(CommonR.string.ok_new),
                ),
                params.manager,
            )
        }
    }
}
