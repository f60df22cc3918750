package snackbar

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

enum class SnackbarMessageType { Info, Success, Error }

enum class SnackbarStyle { Default }

sealed class SnackbarAction {
    class Button(val buttonName: String, val buttonClick: () -> Unit) : SnackbarAction()
}

class SnackbarModel(
    val type: SnackbarMessageType,
    val message: String,
    val action: SnackbarAction? = null,
    val style: SnackbarStyle = SnackbarStyle.Default,
)

/** A message bar at the bottom of the screen until dismissed. */
class AppSnackbar(private val content: ViewGroup) {
    val isShown: Boolean get() = content.parent != null

    fun dismiss() {
        (content.parent as? ViewGroup)?.removeView(content)
    }
}

class SnackbarManager {
    fun show(snackbarMessage: SnackbarModel, fragment: Fragment): AppSnackbar {
        val activity = fragment.requireActivity()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val content = LinearLayout(activity).apply { gravity = Gravity.CENTER_VERTICAL }
        val snackbar = AppSnackbar(content)
        content.addView(TextView(activity).apply { text = snackbarMessage.message }, LinearLayout.LayoutParams(0, -2, 1f))
        (snackbarMessage.action as? SnackbarAction.Button)?.let { button ->
            content.addView(TextView(activity).apply {
                text = button.buttonName
                setOnClickListener { button.buttonClick(); snackbar.dismiss() }
            })
        }
        root.addView(content, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        return snackbar
    }
}
