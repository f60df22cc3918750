/*
 * Shows a rules page in a WebView created in onCreateView. The arguments give a title resource for
 * the view's content description, a path and a project id. The address joins the server base with
 * the path and adds the project id as a query.
 */
package org.melvorix.cyber.section.impl.rules.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import network.ServiceGenerator

/** A rules page of the site, from the app's server. */
class RulesWebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            val args = requireArguments()
            contentDescription = getString(args.getInt(ARG_TITLE))
            // When the system property is set, it takes precedence over the server_url resource.
            val server = System.getProperty(ServiceGenerator.SERVER_URL_PROPERTY) ?: getString(org.melvorix.client1.R.string.server_url)
            // The trims leave exactly one slash at the join, so "base/" and "/rules" give
            // "base/rules?project=7". A missing path gives an empty one and a missing project id
            // gives 0.
            loadUrl(server.trimEnd('/') + "/" + args.getString(ARG_URL).orEmpty().trimStart('/') + "?project=" + args.getInt(ARG_PROJECT))
        }

    companion object {
        private const val ARG_TITLE = "titleResId"
        private const val ARG_URL = "url"
        private const val ARG_PROJECT = "projectId"

        /**
         * titleResId must be a string resource, since onCreateView reads it with getString.
         */
        fun newInstance(titleResId: Int, url: String, showNavBar: Boolean, projectId: Int) =
            RulesWebFragment().apply { arguments = bundleOf(ARG_TITLE to titleResId, ARG_URL to url, ARG_PROJECT to projectId) }
    }
}
