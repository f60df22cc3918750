package snackbar

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Shows short messages at the bottom of a fragment's screen. */
interface SnackbarManager {
    fun show(snackbarMessage: SnackbarModel, fragment: Fragment): Snackbar
}

class SnackbarManagerImpl : SnackbarManager {
    override fun show(snackbarMessage: SnackbarModel, fragment: Fragment): Snackbar {
        val snackbar = Snackbar.make(fragment.requireView(), snackbarMessage.message, Snackbar.LENGTH_LONG)
        when (val action = snackbarMessage.action) {
            is SnackbarAction.Button -> snackbar.setAction(action.buttonName) { action.buttonClick() }
            SnackbarAction.None -> Unit
        }
        snackbar.show()
        return snackbar
    }
}
