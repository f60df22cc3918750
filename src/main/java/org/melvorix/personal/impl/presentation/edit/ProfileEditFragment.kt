/*
 * Shows the view model's profile items in a diffed list and passes every edit, tap, save and back
 * press to ProfileEditViewModel. It then reacts to the view model's state, its one-off events and
 * its picker requests. List pickers run as a PickerDialog in the child fragment manager and answer
 * under PICKER_KEY; each answer is routed by its kind to the view model. Dates use a
 * DatePickerDialog. The saved and changes-lost dialogs answer under their own keys, and a positive
 * answer to either resets the changes. Listeners are set in onInitView, and the flows are
 * collected in the view's lifecycle scope.
 */
package org.melvorix.personal.impl.presentation.edit

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.OnBackPressedHelper
import clicks.ProfileEditClickListenerViewModelDelegate.Picker
import com.melvorix.onexuser.data.models.profile.document.DocumentType
import com.melvorix.onexuser.domain.entity.geo.GeoCountry
import com.melvorix.onexuser.domain.registration.RegistrationChoice
import com.melvorix.onexuser.domain.registration.RegistrationChoiceType
import dialog.fields.DialogFields
import java.util.Calendar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import mappers.getItemTitleResId
import org.melvorix.client1.R
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import org.melvorix.picker.impl.presentation.PickerDialog
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import org.melvorix.uikit.components.dialog.AlertType
import org.platform.app.ApplicationLoader
import personal.profile.ProfileEditItemClickable
import personal.profile.ProfileEditTitle
import personal.profile.ProfileEditUiModelItem
import personal.profile.ProfileItem
import results.FragmentResultHelper
import snackbar.SnackbarMessageType
import snackbar.SnackbarModel

/** The personal-data editor: the fields still to give, their pickers, saving and leaving. */
class ProfileEditFragment : BaseFragment(R.layout.fragment_profile_edit) {
    /**
     * Read on each use rather than stored.
     */
    private val app get() = ApplicationLoader.instance().appComponent

    /**
     * Built through the saved-state factory, so the view model gets a SavedStateHandle from the
     * account features.
     */
    private val viewModel: ProfileEditViewModel by savedStateViewModels {
        SavedStateViewModelFactory { handle -> ApplicationLoader.instance().appComponent.accountFeatures.profileEditViewModel(handle) }
    }

    /**
     * One adapter for the fragment's life; onInitView sets it on each new view.
     */
    private val rows = Rows()

    override fun onInitView(savedInstanceState: Bundle?) {
        val view = requireView()
        view.findViewById<RecyclerView>(R.id.profileItems)!!.adapter = rows
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { viewModel.onBackPressed() }
        view.findViewById<View>(R.id.btnSave)!!.setOnClickListener { viewModel.onSaveClicked() }
        // System back takes the same path as the toolbar arrow, so the view model alone decides
        // what back does.
        OnBackPressedHelper.register(this) { viewModel.onBackPressed() }
        FragmentResultHelper.onPositiveResult(this, CHANGES_LOST_KEY) { viewModel.resetChanges() }
        FragmentResultHelper.onPositiveResult(this, SAVED_KEY) { viewModel.resetChanges() }
        // Listened for on the child fragment manager because openPicker shows the dialog there,
        // and the dialog sets its result on its parent manager. The listener is tied to the view's
        // lifecycle, so a recreated view registers it again.
        childFragmentManager.setFragmentResultListener(PICKER_KEY, viewLifecycleOwner) { _, result -> onPicked(result) }
    }

    override fun onObserveData() {
        val owner = viewLifecycleOwner
        // Only the visible items reach the list; an Error state shows the same message as the
        // ShowError event.
        viewModel.getUiState().onEach { state ->
            if (state is ProfileEditViewModel.UiState.Loaded) rows.submitList(state.items.values.filter(::isShown))
            if (state is ProfileEditViewModel.UiState.Error) onEvent(ProfileEditViewModel.Event.ShowError)
        }.launchIn(owner.lifecycleScope)
        viewModel.getEvents().onEach(::onEvent).launchIn(owner.lifecycleScope)
        // Picker requests come from the click delegate, not from the events flow.
        viewModel.profileEditClickListenerViewModelDelegate.getPickers().onEach(::openPicker).launchIn(owner.lifecycleScope)
    }

    /**
     * Only these two kinds carry a visible flag; titles and all other items are always shown.
     */
    private fun isShown(item: ProfileItem) = when (item) {
        is ProfileEditUiModelItem -> item.visible
        is ProfileEditItemClickable -> item.visible
        else -> true
    }

    private fun onEvent(event: ProfileEditViewModel.Event) {
        when (event) {
            is ProfileEditViewModel.Event.SetLoading -> requireView().findViewById<View>(R.id.progress)!!.isVisible = event.loading
            ProfileEditViewModel.Event.ShowError -> message(getString(R.string.something_went_wrong))
            // A bad birth date is reported with the date-of-birth string as the message.
            ProfileEditViewModel.Event.BirthdateError -> message(getString(R.string.date_of_birth))
            // The saved dialog has only OK; the changes-lost dialog adds cancel.
            ProfileEditViewModel.Event.SuccessDialog -> dialog(R.string.profile_edit_saved, null, SAVED_KEY)
            ProfileEditViewModel.Event.ShowChangesLostDialog -> dialog(R.string.profile_edit_changes_lost, getString(R.string.cancel), CHANGES_LOST_KEY)
        }
    }

    /**
     * Every message is shown as an error snackbar.
     */
    private fun message(text: String) = app.snackbarManager.show(SnackbarModel(SnackbarMessageType.Error, text), this)

    /**
     * The key is the request key whose positive answer onInitView listens for.
     */
    private fun dialog(message: Int, second: String?, key: String) = app.actionDialogManager.show(
        DialogFields(message = getString(message), firstTextButton = getString(R.string.ok_new), secondTextButton = second, requestKey = key, alertType = AlertType.INFO),
        childFragmentManager,
    )

    private fun openPicker(picker: Picker) {
        // The parent id depends on the kind: 0 for countries, the country for regions and
        // documents, and the region for cities.
        val (kind, parentId, selectedId) = when (picker) {
            is Picker.Country -> Triple(PickerDialog.COUNTRIES, 0, picker.selectedId)
            is Picker.Region -> Triple(PickerDialog.REGIONS, picker.countryId, picker.selectedId)
            is Picker.City -> Triple(PickerDialog.CITIES, picker.regionId, picker.selectedId)
            is Picker.Document -> Triple(PickerDialog.DOCUMENTS, picker.countryId, picker.selectedId)
            is Picker.Date -> {
                // The date dialog opens on today, not on the field's value. Its month is
                // zero-based, as Calendar's is, and is passed to the view model unchanged.
                val now = Calendar.getInstance()
                DatePickerDialog(requireContext(), { _, year, month, day -> viewModel.onDateChanged(year, month, day, picker.key) },
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
                // Returns early, so no list dialog is shown.
                return
            }
        }
        PickerDialog.newInstance(kind, parentId, selectedId, PICKER_KEY).show(childFragmentManager, PickerDialog::class.java.simpleName)
    }

    private fun onPicked(result: Bundle) {
        // A missing id reads as 0 and a missing title as empty.
        val id = result.getInt(PickerDialog.ID)
        val title = result.getString(PickerDialog.TITLE).orEmpty()
        // An unknown kind is ignored.
        when (result.getString(PickerDialog.KIND)) {
            PickerDialog.COUNTRIES -> viewModel.onCountryChanged(GeoCountry(id, title))
            // The Int id is widened to Long for RegistrationChoice.
            PickerDialog.REGIONS -> viewModel.onRegistrationChoiceSelected(RegistrationChoice(id.toLong(), title, RegistrationChoiceType.REGION))
            PickerDialog.CITIES -> viewModel.onRegistrationChoiceSelected(RegistrationChoice(id.toLong(), title, RegistrationChoiceType.CITY))
            PickerDialog.DOCUMENTS -> viewModel.onDocumentChanged(DocumentType(id, title))
        }
    }

    /** The rows, diffed by the rows' own rules so that a typed field keeps its cursor. */
    private inner class Rows : ListAdapter<ProfileItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ProfileItem>() {
        override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem) = oldItem.areItemsTheSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem) = oldItem.areContentsTheSame(oldItem, newItem)
        override fun getChangePayload(oldItem: ProfileItem, newItem: ProfileItem) = oldItem.getChangePayload(oldItem, newItem)
    }) {
        // The layout id is the view type, so onCreateViewHolder inflates it directly.
        override fun getItemViewType(position: Int) = when (getItem(position)) {
            is ProfileEditTitle -> R.layout.item_profile_edit_title
            is ProfileEditUiModelItem -> R.layout.item_profile_edit_text
            else -> R.layout.item_profile_edit_clickable
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            val holder = object : RecyclerView.ViewHolder(view) {}
            (view.findViewById<View>(R.id.fieldValue) as? EditText)?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable) {
                    // A position below 0 means the holder is not bound to an item, so the change
                    // is dropped.
                    val item = getItem(holder.bindingAdapterPosition.takeIf { it >= 0 } ?: return)
                    // Skipping text equal to the model's value stops the text set by bindField
                    // from being sent back as an edit.
                    if (item is ProfileEditUiModelItem && item.text.value != s.toString()) viewModel.onTextChanged(item.getKey(), s.toString())
                }
            })
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            when (val item = getItem(position)) {
                is ProfileEditTitle -> (view as TextView).setText(item.textRes)
                is ProfileEditUiModelItem -> bindField(view, item.getKey(), item.text.value, item.error.value)
                is ProfileEditItemClickable -> {
                    bindField(view, item.getKey(), item.text, item.error.value)
                    view.isEnabled = item.enabled
                    // The key tells the view model which field was tapped.
                    view.setOnClickListener { viewModel.onItemClicked(item.getKey()) }
                }
            }
        }

        private fun bindField(view: View, key: ProfileItemEnum, text: String, error: String) {
            // The title comes from the field key's title resource.
            view.findViewById<TextView>(R.id.fieldTitle)!!.setText(key.getItemTitleResId())
            val value = view.findViewById<TextView>(R.id.fieldValue)!!
            // Set only when the text differs, so a bind during typing does not reset the text.
            if (value.text.toString() != text) value.text = text
            view.findViewById<TextView>(R.id.fieldError)!!.apply {
                this.text = error
                // The error line is hidden when there is no error text.
                isVisible = error.isNotEmpty()
            }
        }
    }

    private companion object {
        /**
         * These keys connect openPicker and the dialogs with the listeners in onInitView.
         */
        const val PICKER_KEY = "PROFILE_EDIT_PICKER_KEY"
        const val CHANGES_LOST_KEY = "PROFILE_EDIT_CHANGES_LOST_KEY"
        const val SAVED_KEY = "PROFILE_EDIT_SAVED_KEY"
    }
}
