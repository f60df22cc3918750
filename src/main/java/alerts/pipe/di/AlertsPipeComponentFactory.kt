/*
 * Declares abstract methods that each take a concrete feature or component-factory object and
 * return it under the wider AlertsPipeFeature or ComponentFactory type. Nothing here is built by
 * the abstract methods themselves; only the companion function creates an object. It wires an
 * AlertsPipeReceiver by passing its three arguments to AlertsPipeReceiverImpl.
 */
package alerts.pipe.di

import agreementdialog.UserAgreementDocumentsDialogProvider
import alertspipe.AlertsPipeFeature
import alerts.AlertsPipeReceiver
import di.ComponentFactory
import dialog.fields.ActionDialogManager
import greeting.GreetingDialogComponentFactory
import kznotidentified.KzNotIdentifiedComponentFactory
import org.melvorix.alerts_pipe_impl.presentation.AlertsPipeReceiverImpl
import resources.ResourceManager

abstract class AlertsPipeComponentFactory {

    abstract fun createAlertsPipeFeature(
        alertsPipeFeatureImpl: AlertsPipeFeatureImpl
    ): AlertsPipeFeature

    /**
     * The parameter type, AlertsPipeFeatureComponentProvider, already implements ComponentFactory,
     * as its own class declares.
     */
    abstract fun createKzAlertComponent(
        kzAlertComponentFactory: AlertsPipeFeatureComponentProvider
    ): ComponentFactory

    abstract fun createGreetingDialogComponent(
        greetingDialogComponentFactory: GreetingDialogComponentFactory
    ): ComponentFactory

    abstract fun createKzNotIdentifiedComponent(
        kzNotIdentifiedComponentFactory: KzNotIdentifiedComponentFactory
    ): ComponentFactory

    companion object {

        /**
         * Reachable without an instance of the factory; arguments are matched to the constructor
         * by name, so their order here differs from the call.
         */
        fun createAlertsPipeReceiver(
            userAgreementDocumentsDialogProvider: UserAgreementDocumentsDialogProvider,
            actionDialogManager: ActionDialogManager,
            resourceManager: ResourceManager
        ): AlertsPipeReceiver = AlertsPipeReceiverImpl(
            actionDialogManager = actionDialogManager,
            userAgreementDocumentsDialogProvider = userAgreementDocumentsDialogProvider,
            resourceManager = resourceManager
        )
    }
}
