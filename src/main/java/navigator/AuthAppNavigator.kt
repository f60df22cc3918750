/*
 * Puts a sign-in check in front of Cicerone's fragment navigator: for each command it reaches the
 * app component through the activity's application and either runs the command or opens
 * authorization.
 */
package navigator

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator
import org.platform.app.ApplicationLoader
import router.ActivityScreen

/**
 * The app's fragment navigator: a screen that needs a signed-in user ([ActivityScreen.needAuth])
 * opens only for one; for a signed-out user the sign-in is asked for instead (DialogNavigator.openAuthorization).
 */
class AuthAppNavigator(activity: FragmentActivity, containerId: Int, fragmentManager: FragmentManager) :
    AppNavigator(activity, containerId, fragmentManager) {

    override fun applyCommand(command: Command) {
        // Only Forward and Replace carry a screen; any other command skips the check.
        val screen = (command as? Forward)?.screen ?: (command as? Replace)?.screen
        val app = (activity.application as ApplicationLoader).appComponent
        // A blocked command is dropped, not kept for after sign-in.
        if ((screen as? ActivityScreen)?.needAuth() == true && !app.main.userInteractor.isAuthorized()) {
            app.shell.dialogNavigator.openAuthorization(activity)
        } else {
            super.applyCommand(command)
        }
    }
}
