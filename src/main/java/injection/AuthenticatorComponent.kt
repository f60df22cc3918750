/*
 * Wires the authenticator screen by hand. The Factory's create keeps the dependencies and the
 * params, and inject then sets the fragment's presenter factory and its two managers. The fragment
 * makes its presenter later by calling that factory with a router, and the presenter gets the
 * repository, the params and the dispatchers from the component. inject must run before the
 * fragment reads these fields.
 */
package injection

import com.github.terrakok.cicerone.Router
import coroutines.CoroutineDispatchers
import org.melvorix.authenticator.api.domain.models.OperationConfirmation
import org.melvorix.authenticator.api.navigation.AuthenticatorNavigationEnum
import org.melvorix.authenticator.impl.data.AuthenticatorRepository
import org.melvorix.authenticator.impl.ui.fragments.AuthenticatorFragment
import org.melvorix.authenticator.impl.ui.presenters.AuthenticatorPresenter

/** What the app hands to the authenticator screens. */
interface AuthenticatorDependencies {
    val actionDialogManager: dialog.fields.ActionDialogManager
    val snackbarManager: snackbar.SnackbarManager
    val coroutineDispatchers: CoroutineDispatchers
    val authenticatorRepository: AuthenticatorRepository
}

/** The screen's arguments: where it was opened from and the operation a push named, if any. */
class AuthenticatorScreenParams(
    val navigation: AuthenticatorNavigationEnum,
    val operationGuid: String,
    val operationConfirmation: OperationConfirmation?,
)

/**
 * Has only one injection target, the authenticator fragment.
 */
internal interface AuthenticatorComponent {
    fun inject(fragment: AuthenticatorFragment)

    fun interface AuthenticatorPresenterFactory {
        // As a fun interface it can be created from the lambda in inject.
        fun create(router: Router): AuthenticatorPresenter
    }

    interface Factory {
        /**
         * The implementation keeps only dependencies and params; the router that reaches the
         * presenter is the one given to the presenter factory.
         */
        fun create(router: Router, dependencies: AuthenticatorDependencies, params: AuthenticatorScreenParams): AuthenticatorComponent
    }
}

/** Written by hand in the form Dagger generates it. */
internal class DaggerAuthenticatorComponent private constructor(
    private val dependencies: AuthenticatorDependencies,
    private val params: AuthenticatorScreenParams,
) : AuthenticatorComponent {

    override fun inject(fragment: AuthenticatorFragment) {
        // Each call of the factory makes a new presenter; all of them share the same repository,
        // params and dispatchers.
        fragment.authenticatorPresenterFactory = AuthenticatorComponent.AuthenticatorPresenterFactory { router ->
            AuthenticatorPresenter(router, dependencies.authenticatorRepository, params, dependencies.coroutineDispatchers)
        }
        // The two managers are passed through unchanged from the dependencies.
        fragment.actionDialogManager = dependencies.actionDialogManager
        fragment.snackbarManager = dependencies.snackbarManager
    }

    companion object {
        @JvmStatic
        fun factory(): AuthenticatorComponent.Factory = object : AuthenticatorComponent.Factory {
            // Every create returns a new component, so separate screens don't share params.
            override fun create(router: Router, dependencies: AuthenticatorDependencies, params: AuthenticatorScreenParams): AuthenticatorComponent =
                DaggerAuthenticatorComponent(dependencies, params)
        }
    }
}
