/*
 * Shows a long-duration Material snackbar over a fragment's view, with the snackbar's own layout
 * replaced by the app's NewSnackbarView. The view shows an icon chosen by message type, the
 * message capped at three lines and, for a button action only, a button that runs the action and
 * then dismisses the snackbar. The shown Snackbar is returned so the caller can dismiss it.
 */
package snackbar

import android.view.ViewGroup
import androidx.core.view.isVisible
import clicks.setClickListener
import org.melvorix.client1.R
import org.melvorix.ui_common.snackbar.NewSnackbarView
import org.melvorix.uikit.utils.debounce.Interval

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Shows short messages at the bottom of a fragment's screen. */
interface SnackbarManager {
    fun show(snackbarMessage: SnackbarModel, fragment: Fragment): Snackbar
}

class SnackbarManagerImpl : SnackbarManager {
    private companion object {
        const val MESSAGE_MAX_LINES = 3
    }

    override fun show(snackbarMessage: SnackbarModel, fragment: Fragment): Snackbar {
        // requireView throws if the fragment has no view yet. The text passed here is not what
        // shows, because the default views are removed below.
        val snackbar = Snackbar.make(fragment.requireView(), snackbarMessage.message, Snackbar.LENGTH_LONG)
        // The snackbar's content is the app's NewSnackbarView: the type's icon, the message, the button.
        val content = NewSnackbarView(fragment.requireContext()).apply {
            setIcon(
                when (snackbarMessage.type) {
                    SnackbarMessageType.Success -> R.drawable.ic_snack_success
                    // Warning shares the error icon, and Default, Info and UnsupportedSport all
                    // get the info icon.
                    SnackbarMessageType.Warning, SnackbarMessageType.Error -> R.drawable.ic_snack_error
                    else -> R.drawable.ic_snack_info
                },
            )
            setMessage(snackbarMessage.message, MESSAGE_MAX_LINES)
            (snackbarMessage.action as? SnackbarAction.Button)?.let { action ->
                viewBinding.button.isVisible = true
                viewBinding.button.text = action.buttonName
                viewBinding.button.setClickListener(Interval.INTERVAL_500) {
                    action.buttonClick()
                    snackbar.dismiss()
                }
            }
        }
        (snackbar.view as ViewGroup).apply {
            // Removing the default children first leaves NewSnackbarView as the only content, so
            // the stock text and action never show beneath it.
            removeAllViews()
            addView(content)
        }
        snackbar.show()
        return snackbar
    }
}
