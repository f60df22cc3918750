package org.platform.app

import authenticator.AuthenticatorFeature
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import coroutines.CoroutineDispatchers
import dialog.fields.ActionDialogManager
import injection.AuthenticatorDependencies
import org.melvorix.authenticator.impl.data.AuthenticatorRepository
import snackbar.SnackbarManager

/**
 * The DI wiring of area C: the authenticator, game push subscriptions, settings, profile edit and
 * picker, built from the shared services of [AppComponent].
 */
class AccountFeatures(private val app: AppComponent) : AuthenticatorDependencies {
    override val actionDialogManager: ActionDialogManager get() = app.actionDialogManager
    override val snackbarManager: SnackbarManager get() = app.snackbarManager
    override val coroutineDispatchers: CoroutineDispatchers get() = app.coroutineDispatchers
    override val authenticatorRepository by lazy { AuthenticatorRepository(app.serviceGenerator) }

    val authenticatorFeature = AuthenticatorFeature()

    private val cicerone = Cicerone.create()

    /** The router of the screen stack that area C's screens are shown in. */
    fun router(): Router = cicerone.router
}
