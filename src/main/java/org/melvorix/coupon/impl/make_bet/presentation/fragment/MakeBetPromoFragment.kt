/*
 * The promo tab sends the typed promo code to MakeBetPromoViewModel and shows whatever text its
 * promoResult flow holds, either the success message or the error. Injection reads the parent
 * dialog's game and bet, so the fragment must already sit inside a MakeBetDialog when
 * injectDependencies runs.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import dialog.fields.ActionDialogManager
import lottie.LottieConfigurator
import org.melvorix.client1.R
import org.melvorix.client1.makebet.ui.MakeBetDialog
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetPromoViewModel
import org.melvorix.ui_common.moxy.fragments.IntellijFragment
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory
import org.platform.app.ApplicationLoader
import snackbar.SnackbarManager

/** The "promo" tab of the make-bet dialog: the bet is paid with a promo code. */
open class MakeBetPromoFragment : IntellijFragment() {
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var snackbarManager: SnackbarManager
    lateinit var lottieConfigurator: LottieConfigurator
    lateinit var viewModelFactory: InjectedViewModelFactory

    /**
     * A cast, not a lookup: used while the parent is anything other than a MakeBetDialog, it
     * throws ClassCastException.
     */
    protected val dialog get() = parentFragment as MakeBetDialog
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[MakeBetPromoViewModel::class.java] }

    override fun getLayoutResId() = R.layout.fragment_make_bet_promo

    override fun injectDependencies() =
        ApplicationLoader.instance().appComponent.bettingGames.makeBetPromoInjector(dialog.game, dialog.bet).injectMembers(this)

    override fun onInitViews() {
        val view = requireView()
        view.requireViewById<Button>(R.id.makePromoBetButton).setOnClickListener {
            // The code is read at click time; trimming happens in the view model.
            viewModel.onMakeBetClicked(view.requireViewById<EditText>(R.id.promoCode).text.toString())
        }
        // The flow starts as an empty string, so the result line is blank until the first attempt
        // finishes.
        viewModel.promoResult.observeWithLifecycle(this) { view.requireViewById<TextView>(R.id.promoResult).text = it }
    }
}
