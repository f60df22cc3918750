/*
 * Shows one TextView with the onboarding-sections title, built in code; the fragment has no
 * arguments and no factory, so it is created through its constructor.
 */
package org.melvorix.onboarding_section.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.melvorix.client1.R

/**
 * Placeholder for the screen that shows the sections of the app to a new user, a feature that this
 * part of the program does not hold: it shows its title only.
 */
class OnboardingSectionsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.onboarding_sections) }
}
