/*
 * Shows one TextView holding the mailing-management title, built in code without a layout; the
 * fragment takes no arguments, so newInstance only constructs it.
 */
package org.melvorix.mailing.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.melvorix.client1.R

/**
 * Placeholder for the screen where a signed-in user manages his mailings, a feature that this part
 * of the program does not hold: it shows its title only.
 */
class MailingManagementFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.mailing_management) }

    companion object {
        fun newInstance(): Fragment = MailingManagementFragment()
    }
}
