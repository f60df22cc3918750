/*
 * Describes one snackbar. type chooses the icon, message is the text, and the action decides the
 * button: None shows no button, while Button adds a labelled one whose lambda runs on tap. style
 * has a single value.
 */
package snackbar

/** One message for [SnackbarManager.show]. */
data class SnackbarModel(
    val type: SnackbarMessageType,
    val message: String,
    val action: SnackbarAction = SnackbarAction.None,
    val style: SnackbarStyle = SnackbarStyle.Default,
)

enum class SnackbarMessageType { Default, Info, Success, Warning, Error, UnsupportedSport }

enum class SnackbarStyle { Default }

sealed interface SnackbarAction {
    data object None : SnackbarAction

    data class Button(val buttonName: String, val buttonClick: () -> Unit) : SnackbarAction
}
