/*
 * Shows dialogs on a given fragment manager, building an ActionDialog from fields when fields are
 * given.
 */
package dialog.fields

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dialogs.ActionDialog

/** Shows the app's dialogs; the answer comes back as a fragment result (see [ActionDialog]). */
class ActionDialogManager {
    fun show(dialogFields: DialogFields, fragmentManager: FragmentManager) {
        show(ActionDialog.newInstance(dialogFields), fragmentManager)
    }

    fun show(dialog: DialogFragment, fragmentManager: FragmentManager) {
        // The tag is the class's simple name, so every ActionDialog shares the same tag.
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }
}
