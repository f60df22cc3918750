/*
 * Wires the game push subscription screen by hand. A builder collects the app component, the user
 * component factory and the screen's module. The component then fills in the fragment's view model
 * factory, dialog manager and snackbar manager. The view model is created only when the factory's
 * lambda runs, and it reads the components at that moment.
 */
package di

import entity.NotificationContainerScreenParams
import org.melvorix.client1.new_arch.presentation.ui.game.GameNotificationFragment
import org.melvorix.client1.new_arch.presentation.ui.game.GameNotificationViewModel
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.platform.app.AppComponent
import org.platform.app.UserComponentFactory

/** The view model factory of the game push-subscription screen. */
interface GameNotificationFeature {
    /**
     * As a fun interface it can be written as a lambda that builds the view model.
     */
    fun interface GameNotificationViewModelFactory : SavedStateViewModelFactory<GameNotificationViewModel>
}

/** The screen's own input: the game it edits. */
class GameNotificationModule(val container: NotificationContainerScreenParams?)

/** Written by hand in the form Dagger generates a builder component. */
class GameNotificationComponent private constructor(
    private val app: AppComponent,
    private val user: UserComponentFactory,
    private val module: GameNotificationModule,
) {
    fun inject(fragment: GameNotificationFragment) {
        fragment.viewModelFactory = GameNotificationFeature.GameNotificationViewModelFactory {
            // module.container may be null and is passed on unchanged.
            GameNotificationViewModel(
                module.container, user.gameSubscriptionRepository, app.resourceManager, app.lottieConfigurator,
                app.accountFeatures.router(), app.coroutineDispatchers,
            )
        }
        fragment.actionDialogManager = app.actionDialogManager
        fragment.snackbarManager = app.snackbarManager
    }

    class Builder {
        private var app: AppComponent? = null
        private var user: UserComponentFactory? = null
        private var module: GameNotificationModule? = null

        /**
         * Each setter returns the builder, so calls can be chained, and a repeated call replaces
         * the earlier value.
         */
        fun appDependencies(app: AppComponent) = apply { this.app = app }
        fun userDependencies(user: UserComponentFactory) = apply { this.user = user }
        fun module(module: GameNotificationModule) = apply { this.module = module }
        /**
         * build throws IllegalStateException if any of the three setters was never called.
         */
        fun build() = GameNotificationComponent(checkNotNull(app), checkNotNull(user), checkNotNull(module))
    }

    companion object {
        /**
         * Every call returns a new, empty builder.
         */
        @JvmStatic
        fun builder() = Builder()
    }
}
