/*
 * Shows a list dialog whose rows load in the fragment's lifecycle scope after the dialog has been
 * created. The rows are the caller's id and title arrays if given; otherwise the kind's choices
 * are loaded, mapped to a view state that supplies the title and the rows. A tap on a row with an
 * id sets the kind, id and title under the caller's request key and dismisses the dialog.
 * Instances must come from newInstance, which fills every argument read here.
 */
package org.melvorix.picker.impl.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import org.platform.app.ApplicationLoader
import picker.mapping.toViewState
import pickermodel.PickerItem
import pickerparams.PickerParams
import pickerstate.PickerState
import pickeruimodel.PickerItemUiModel
import recycler.ContentItem
import ui.selection.mapping.toIconItem
import ui.selection.models.IconItem
import ui.selection.source.IconSource

/**
 * Picks one country, region, city or document. The rows come from the GeoInteractor (places) or
 * the server (documents), the chosen and recommended ones first, or are the caller's own rows; the choice answers under the request key with its id and title.
 */
class PickerDialog : DialogFragment() {
    /**
     * Created on first use, after the fragment has a context; it is the dialog's whole view and
     * gets its adapter once the rows load.
     */
    private val list by lazy { RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) } }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val kind = args.getString(KIND)!!
        // An id of 0 or less means nothing is chosen and becomes null.
        val selectedId = args.getInt(SELECTED_ID).takeIf { it > 0 }
        // Any other kind, countries included, uses the country params.
        val params = when (kind) {
            REGIONS -> PickerParams.Region(selectedId)
            CITIES -> PickerParams.City(selectedId)
            DOCUMENTS -> PickerParams.DocumentType(selectedId)
            NATIONALITIES -> PickerParams.Nationality(selectedId)
            CURRENCIES -> PickerParams.Currency(selectedId)
            else -> PickerParams.Country(selectedId)
        }
        val app = ApplicationLoader.instance().appComponent
        val dialog = AlertDialog.Builder(requireContext()).setView(list).create()
        lifecycleScope.launch {
            val ids = args.getIntArray(IDS)
            // Given rows need no network; zip pairs ids and titles by position and stops at the
            // shorter array.
            val items = if (ids != null) ids.zip(args.getStringArray(TITLES)!!) { id, title -> PickerItem.Plain(id, title) } else try {
                choices(kind, args.getInt(PARENT_ID), selectedId ?: 0)
            } catch (e: Exception) {
                // Any failed load is treated like an empty list; both branches below still set the
                // title.
                emptyList()
            }
            when (val state = PickerState(items).toViewState(app.resourceManager, params)) {
                is PickerViewState.Content -> {
                    dialog.setTitle(state.pickerState.text)
                    // Only countries show flags; selectedId marks the chosen row.
                    list.adapter = Rows(state.items, withFlags = kind == COUNTRIES, selectedId)
                }
                is PickerViewState.Empty -> dialog.setTitle(state.pickerState.text)
            }
        }
        return dialog
    }

    /** The places as the app's GeoInteractor lists them, its top ones (the chosen one) recommended; the documents from the server's list. */
    private suspend fun choices(kind: String, parentId: Int, selectedId: Int): List<PickerItem> {
        val app = ApplicationLoader.instance().appComponent
        val geo = app.shell.geoInteractor
        val list = when (kind) {
            COUNTRIES -> geo.getCountryChoicesList(selectedId)
            REGIONS -> geo.getRegionsListWithTitle(parentId, selectedId)
            CITIES -> geo.getCityChoices(parentId, selectedId)
            else -> return app.accountFeatures.geoRepository.choices(kind, parentId.takeIf { it > 0 })
        }
        // Awaits the Rx result, drops header rows and keeps each choice's top mark as alwaysShown;
        // the id is narrowed with toInt.
        return list.await().filterNot { it.header }.map { PickerItem.Plain(it.id.toInt(), it.text, alwaysShown = it.top) }
    }

    /** The country rows show their flag, an [IconItem] whose image is loaded off the main thread; the tag holds it. */
    private inner class Rows(private val rows: List<ContentItem>, private val withFlags: Boolean, private val selectedId: Int?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        /**
         * Each row is a plain TextView; the padding and the drawable gap are in pixels.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24); compoundDrawablePadding = 24 }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            // Headers and unknown rows get a null id, so they show in bold and ignore taps.
            val (id, title) = when (val row = rows[position]) {
                is PickerItemUiModel.Plain -> row.id to row.text
                is PickerItemUiModel.Value -> row.id to row.text
                is PickerItemUiModel.Colored -> row.id to row.text
                is PickerItemUiModel.Header -> null to row.text
                else -> null to ""
            }
            view.text = title
            view.setTypeface(null, if (id == null) Typeface.BOLD else Typeface.NORMAL)
            // The icon is marked selected when the row holds the chosen id, and that mark also
            // drives the view's selected state.
            val icon = if (withFlags && id != null) IconSource(id, title, FLAG_SIZE, isNew = false).toIconItem(false, id == selectedId, true, FLAGS) else null
            view.tag = icon
            view.isSelected = icon?.selected?.value == true
            // Clears any flag left from the row this recycled view showed before.
            view.setCompoundDrawablesRelative(null, null, null, null)
            if (icon != null) lifecycleScope.launch {
                // Any failure to open or decode the image gives null, so the row gets no flag; use
                // closes the stream.
                val image = withContext(Dispatchers.IO) { runCatching { URL(icon.image).openStream().use(BitmapFactory::decodeStream) }.getOrNull() }
                // If the view was bound to another row while the image loaded, its tag no longer
                // equals this icon and the image is dropped.
                if (image != null && view.tag == icon) view.setCompoundDrawablesRelativeWithIntrinsicBounds(BitmapDrawable(view.resources, image), null, null, null)
            }
            view.setOnClickListener {
                if (id == null) return@setOnClickListener
                val args = requireArguments()
                // The caller reads KIND, ID and TITLE back; the parent fragment manager is the one
                // that showed the dialog.
                parentFragmentManager.setFragmentResult(args.getString(REQUEST_KEY)!!, bundleOf(KIND to args.getString(KIND), ID to id, TITLE to title))
                dismiss()
            }
        }
    }

    companion object {
        const val COUNTRIES = "countries"
        const val REGIONS = "regions"
        const val CITIES = "cities"
        const val DOCUMENTS = "documents"
        const val NATIONALITIES = "nationalities"
        const val CURRENCIES = "currencies"
        /**
         * Public keys of the result bundle.
         */
        const val KIND = "KIND"
        const val ID = "ID"
        const val TITLE = "TITLE"
        private const val PARENT_ID = "PARENT_ID"
        private const val SELECTED_ID = "SELECTED_ID"
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val IDS = "IDS"
        private const val TITLES = "TITLES"
        private const val FLAGS = "flags"
        private const val FLAG_SIZE = 24

        /** [rows], when given (id to title, in order), are shown instead of the server's [kind] list. */
        fun newInstance(kind: String, parentId: Int, selectedId: Int, requestKey: String, rows: Map<Int, String>? = null) = PickerDialog().apply {
            // The map's keys and values iterate in the same order, so the two arrays line up.
            // Without rows both are null, and the kind's list is loaded instead.
            arguments = bundleOf(KIND to kind, PARENT_ID to parentId, SELECTED_ID to selectedId, REQUEST_KEY to requestKey,
                IDS to rows?.keys?.toIntArray(), TITLES to rows?.values?.toTypedArray())
        }
    }
}
