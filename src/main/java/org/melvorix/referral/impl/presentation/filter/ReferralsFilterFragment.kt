/*
 * Shows one checkbox per referral status with its count, plus an apply button and a result line.
 * The referral component sets the view model factory in onAttach. That must happen before
 * onViewCreated first reads the lazy view model. Every items emission rebuilds the checkboxes, and
 * taps go to the view model, which emits the new checked state.
 */
package org.melvorix.referral.impl.presentation.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.melvorix.client1.R
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import org.platform.app.ApplicationLoader
import referral.di.ReferralsFilterViewModelFactory

/** Filters the partner's referrals by status. */
class ReferralsFilterFragment : Fragment(R.layout.fragment_referrals_filter) {
    /**
     * Set by injectFragment in onAttach; reading it before then throws.
     */
    lateinit var viewModelFactory: ReferralsFilterViewModelFactory

    private val viewModel: ReferralsFilterViewModel by savedStateViewModels {
        SavedStateViewModelFactory { viewModelFactory.createViewModel(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ApplicationLoader.instance().appComponent.promoCasino.referralComponent.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val statuses = view.requireViewById<LinearLayout>(R.id.referralStatuses)
        view.requireViewById<Button>(R.id.referralApply).setOnClickListener { viewModel.onApplyClicked() }
        viewModel.items.observeWithLifecycle(this) { items ->
            statuses.removeAllViews()
            items.forEach { item ->
                statuses.addView(CheckBox(requireContext()).apply {
                    // For example, a status with 4 referrals puts its name and 4 into
                    // referral_status_count.
                    text = getString(R.string.referral_status_count, item.status.name, item.count)
                    isChecked = item.checked
                    // The tap toggles the box at once, and the next items emission redraws it from
                    // the view model's set.
                    setOnClickListener { viewModel.onItemClicked(item.status) }
                })
            }
        }
        viewModel.resultText.observeWithLifecycle(this) { view.requireViewById<TextView>(R.id.referralResult).text = it }
    }

    companion object {
        fun screen() = com.github.terrakok.cicerone.androidx.FragmentScreen("ReferralsFilter") { ReferralsFilterFragment() }
    }
}
