/*
 * Opens the shared geo choice dialog for a country pick in id-only mode. A null selected id
 * becomes -1, and the fixed key is both fragment tag and result key.
 */
package picker

import androidx.fragment.app.FragmentManager
import personal.GeoChoiceDialog
import pickermodel.PickerParams

/** The country picker; the picked country's id comes back under [REQUEST_KEY]. */
class PickerDialogFactory {
    fun show(fragmentManager: FragmentManager, params: PickerParams) = when (params) {
        is PickerParams.Choice -> GeoChoiceDialog.newInstance(REQUEST_KEY, "COUNTRY", 0, params.selectedId ?: -1, idOnly = true).show(fragmentManager, REQUEST_KEY)
    }

    companion object {
        const val REQUEST_KEY = "KEY_PICKER_COUNTRY_ID_REQUEST"
    }
}
