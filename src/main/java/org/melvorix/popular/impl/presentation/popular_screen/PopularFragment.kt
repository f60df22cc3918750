/*
 * Shows a TextView with the popular title, built in code. newInstance stores the redirect url in
 * the arguments, and screenKey gives the fixed key for this screen.
 */
package org.melvorix.popular.impl.presentation.popular_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.melvorix.client1.R

/**
 * Placeholder for the popular screen, a feature that this part of the program does not hold: the
 * Popular tab's first screen shows its title only; it keeps the url it was opened with.
 */
class PopularFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.popular) }

    companion object {
        private const val REDIRECT_URL = "REDIRECT_URL"

        /**
         * Kept in the arguments, so the url survives the fragment being recreated.
         */
        fun newInstance(redirectUrl: String): Fragment = PopularFragment().apply { arguments = bundleOf(REDIRECT_URL to redirectUrl) }

        fun screenKey(): String = "PopularFragment"
    }
}
