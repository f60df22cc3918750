/*
 * Navigation contracts that need a Context or FragmentManager: app restart, sign-in and logout
 * dialogs.
 */
package navigators

import android.content.Context
import androidx.fragment.app.FragmentManager

interface ContextNavigator {
    fun restartApplication()
}

/** Authorization, restart and logout dialogs, opened from any screen. */
interface DialogNavigator {
    fun openAuthorization(context: Context)

    fun showLogoutDialog(request: String, fragmentManager: FragmentManager)

    fun restartApplication(context: Context)

    /**
     * Every text of the confirmation comes from the caller, with the requestKey passed along.
     */
    fun showLogoutConfirmDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        applyButtonName: String,
        cancelButtonName: String,
        requestKey: String,
    )
}

/** Hands out the app's foreground state. */
interface ForegroundProvider
