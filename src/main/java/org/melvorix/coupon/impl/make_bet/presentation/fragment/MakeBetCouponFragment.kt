/*
 * The coupon tab: a button asks MakeBetCouponViewModel to add one event, and a text line follows
 * the coupon's event count. The count is collected through observeWithLifecycle. When the view
 * model refuses because the coupon is full, the same line shows the full-coupon message instead.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.melvorix.client1.R
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetCouponViewModel
import org.melvorix.ui_common.moxy.fragments.IntellijFragment
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory
import org.platform.app.ApplicationLoader
import resources.ResourceManager

/** The "coupon" tab of the make-bet dialog: the bet goes into the coupon. */
open class MakeBetCouponFragment : IntellijFragment() {
    lateinit var resourceManager: ResourceManager
    lateinit var viewModelFactory: InjectedViewModelFactory

    /**
     * Lazy, so viewModelFactory has been injected before the first access.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[MakeBetCouponViewModel::class.java] }

    override fun getLayoutResId() = R.layout.fragment_make_bet_coupon

    override fun injectDependencies() =
        ApplicationLoader.instance().appComponent.bettingGames.makeBetCouponInjector().injectMembers(this)

    override fun onInitViews() {
        val view = requireView()
        val info = view.requireViewById<TextView>(R.id.couponInfo)
        view.requireViewById<Button>(R.id.addToCouponButton).setOnClickListener {
            // A refusal leaves the count unchanged, so the full message stays until the count
            // changes again.
            if (!viewModel.onAddToCouponClicked()) info.text = resourceManager.getString(R.string.coupon_full)
        }
        viewModel.eventCount.observeWithLifecycle(this) { info.text = resourceManager.getString(R.string.coupon_events, it) }
    }
}
