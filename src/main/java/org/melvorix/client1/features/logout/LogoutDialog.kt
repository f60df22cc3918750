/*
 * Shows a logout confirmation as a platform AlertDialog built entirely from its arguments bundle.
 * newInstance packs the DialogFields and the flags. onCreateDialog reads useDefaultTexts to choose
 * between string resources and the fields' texts. The positive button posts an empty fragment
 * result to the parent fragment manager under the key derived from the fields' request key.
 */
package org.melvorix.client1.features.logout

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import dialog.fields.DialogFields
import org.melvorix.client1.R
import results.FragmentResultHelper

/**
 * Asks whether to log out. With [useDefaultTexts] the dialog's texts are the app's own logout
 * texts, else the ones of its fields. Confirming answers under the fields' request key.
 */
class LogoutDialog : DialogFragment() {
    /**
     * Read from the arguments on every access. The assertion throws if the bundle has no fields
     * entry.
     */
    @Suppress("DEPRECATION")
    private val fields: DialogFields get() = requireArguments().getParcelable(FIELDS)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val defaults = requireArguments().getBoolean(USE_DEFAULT_TEXTS)
        // The negative button is added only when its text is non-null, so custom fields without a
        // second text give a one-button dialog; the default texts always add it. If positiveKey
        // returns null, confirming just closes the dialog and posts no result.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(if (defaults) getString(R.string.logout_title) else fields.title)
            .setMessage(if (defaults) getString(R.string.logout_message) else fields.message)
            .setPositiveButton(if (defaults) getString(R.string.logout_confirm) else fields.firstTextButton) { _, _ ->
                FragmentResultHelper.positiveKey(fields.requestKey)?.let { parentFragmentManager.setFragmentResult(it, bundleOf()) }
            }
        (if (defaults) getString(R.string.logout_cancel) else fields.secondTextButton)?.let { builder.setNegativeButton(it, null) }
        return builder.create()
    }

    companion object {
        private const val FIELDS = "FIELDS"
        private const val USE_DEFAULT_TEXTS = "USE_DEFAULT_TEXTS"
        private const val FROM_SETTINGS = "FROM_SETTINGS"
        private const val FROM_CASINO = "FROM_CASINO"

        /**
         * Everything the dialog needs goes into its arguments, so the framework can recreate it,
         * for example after rotation, with the same texts and request key.
         */
        fun newInstance(fields: DialogFields, useDefaultTexts: Boolean, fromSettings: Boolean, fromCasino: Boolean) =
            LogoutDialog().apply {
                arguments = bundleOf(FIELDS to fields, USE_DEFAULT_TEXTS to useDefaultTexts, FROM_SETTINGS to fromSettings, FROM_CASINO to fromCasino)
            }
    }
}
