/*
 * Opens a list dialog of country, region or city choices and returns the pick as a fragment
 * result. The factory picks the field and parent id, and GeoChoiceDialog keeps them in its
 * arguments. On start the dialog loads the list from the application's geo interactor and fills
 * itself; a click posts the result and closes it. The request key is also the fragment tag, so
 * callers listen with the string they opened it with.
 */
package personal

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.melvorix.personal.api.presentation.model.country_params.CountryChoiceScreenParams
import org.melvorix.personal.api.presentation.model.location_params.LocationChoiceScreenParams
import org.melvorix.personal.api.presentation.model.location_params.LocationTypeScreenParam
import org.platform.app.ApplicationLoader

/** The choices of a user's country, region and city, as the GeoInteractor lists them. */
class PersonalScreenFactory {
    /**
     * Countries have no parent, so 0 is passed; the country loader uses only the selected id.
     */
    fun openCountryChoice(fragmentManager: FragmentManager, params: CountryChoiceScreenParams) =
        GeoChoiceDialog.newInstance(params.requestKey, "COUNTRY", 0, params.selectedCountryId).show(fragmentManager, params.requestKey)

    fun openLocationChoice(fragmentManager: FragmentManager, params: LocationChoiceScreenParams) {
        // Regions are scoped by the country and keep the selected region; cities are scoped by the
        // region and open with -1 selected.
        val dialog = when (val type = params.type) {
            is LocationTypeScreenParam.ShowRegions -> GeoChoiceDialog.newInstance(params.requestKey, "REGION", type.countryId, type.selectedRegionId)
            is LocationTypeScreenParam.ShowCities -> GeoChoiceDialog.newInstance(params.requestKey, "CITY", type.regionId, -1)
        }
        dialog.show(fragmentManager, params.requestKey)
    }
}

/** Lists the GeoInteractor's choices of a field; the pick comes back as its id, or as a GeoCountry (countries) or a RegistrationChoice. */
class GeoChoiceDialog : DialogFragment() {
    /**
     * setItems with an empty array makes AlertDialog build its list view, which onStart fills
     * later.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext()).setItems(arrayOf(), null).create()

    /**
     * Runs on every start, so the list is reloaded and the click listener replaced each time the
     * dialog comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        val arguments = requireArguments()
        val field = arguments.getString(KEY_FIELD)!!
        val geo = (requireActivity().application as ApplicationLoader).appComponent.shell.geoInteractor
        val parent = arguments.getInt(KEY_PARENT)
        val selected = arguments.getInt(KEY_SELECTED)
        lifecycleScope.launch {
            val list = when (field) {
                "COUNTRY" -> geo.getCountryChoicesList(selected)
                "REGION" -> geo.getRegionsListWithTitle(parent, selected)
                else -> geo.getCityChoices(parent, selected)
            }
            // Header rows are dropped; a failed load gives an empty list and so a dialog with no
            // rows.
            val choices = runCatching { list.await().filterNot { it.header } }.getOrDefault(emptyList())
            // Full country objects are loaded only for COUNTRY, where the result carries a country
            // instead of the choice.
            val countries = if (field == "COUNTRY") runCatching { geo.getAllCountries().await() }.getOrDefault(emptyList()) else emptyList()
            (dialog as AlertDialog).listView.adapter = android.widget.ArrayAdapter(
                requireContext(), android.R.layout.select_dialog_singlechoice, choices.map { it.text }
            )
            (dialog as AlertDialog).listView.setOnItemClickListener { _, _, index, _ ->
                val choice = choices[index]
                val key = arguments.getString(KEY_REQUEST)!!
                val result = if (field == "COUNTRY") countries.first { it.id.toLong() == choice.id } else choice
                // The bundle holds the result under the request key itself; with idOnly it is the
                // id as an Int, so id 7L posts 7, otherwise the object.
                parentFragmentManager.setFragmentResult(key, bundleOf(key to if (arguments.getBoolean(KEY_ID_ONLY)) choice.id.toInt() else result))
                dismiss()
            }
        }
    }

    companion object {
        private const val KEY_REQUEST = "KEY_REQUEST"
        private const val KEY_FIELD = "KEY_FIELD"
        private const val KEY_PARENT = "KEY_PARENT"
        private const val KEY_SELECTED = "KEY_SELECTED"
        private const val KEY_ID_ONLY = "KEY_ID_ONLY"

        fun newInstance(requestKey: String, field: String, parent: Int, selected: Int, idOnly: Boolean = false) = GeoChoiceDialog().apply {
            arguments = bundleOf(KEY_REQUEST to requestKey, KEY_FIELD to field, KEY_PARENT to parent, KEY_SELECTED to selected, KEY_ID_ONLY to idOnly)
        }
    }
}
