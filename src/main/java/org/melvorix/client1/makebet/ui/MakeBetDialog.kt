/*
 * A dialog fragment for placing one bet. Its arguments carry the game, the bet and the entry
 * point. The header shows the match and the bet, and four tab buttons swap the bet form shown in a
 * child container. When the dialog is opened from the coupon screen, each tab shows the coupon
 * variant of its form. It also implements MakeBetRootController, so the forms can show a message
 * line, show or hide progress, update the bet, report errors and close the dialog.
 */
package org.melvorix.client1.makebet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.R
import org.melvorix.client1.makebet.presentation.BetChangeType
import androidx.fragment.app.Fragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetAutoFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetPromoFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetCouponFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetPromoFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetSimpleFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetAutoFragment
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetSimpleFragment
import snackbar.SnackbarMessageType
import snackbar.SnackbarStyle

/** The make-bet dialog of one bet: the game and bet on top, the bet form below. */
class MakeBetDialog : DialogFragment(), MakeBetRootController {
    /**
     * Read from the arguments on every access. The cast throws if the entry is missing or has
     * another type.
     */
    val game: SingleBetGame get() = requireArguments().getSerializable(GAME) as SingleBetGame
    /**
     * The bet is kept in the arguments bundle rather than a field, so a bet replaced by
     * showSingleBetChange survives recreation of the dialog. Only this class can write it.
     */
    var bet: BetInfo
        get() = requireArguments().getSerializable(BET) as BetInfo
        private set(value) = requireArguments().putSerializable(BET, value)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_make_bet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.makeBetTitle).text = game.matchName
        showBet()
        // The entry point is stored by name and compared with the name of a new CouponScreen
        // instance. Any other entry point, or none, selects the plain forms.
        val fromCoupon = requireArguments().getString(ENTRY_POINT) == AnalyticsEventModel.EntryPointType.CouponScreen().name
        view.requireViewById<View>(R.id.makeBetTabSimple).setOnClickListener {
            showForm(if (fromCoupon) CouponMakeBetSimpleFragment() else MakeBetSimpleFragment())
        }
        view.requireViewById<View>(R.id.makeBetTabAuto).setOnClickListener {
            showForm(if (fromCoupon) CouponMakeBetAutoFragment() else MakeBetAutoFragment())
        }
        view.requireViewById<View>(R.id.makeBetTabPromo).setOnClickListener {
            showForm(if (fromCoupon) CouponMakeBetPromoFragment() else MakeBetPromoFragment())
        }
        view.requireViewById<View>(R.id.makeBetTabCoupon).setOnClickListener {
            showForm(if (fromCoupon) CouponMakeBetFragment() else MakeBetCouponFragment())
        }
        // The default tab is clicked only when the container is empty. After recreation the
        // fragment manager restores the shown form, and a click would replace it with a fresh
        // simple form.
        if (childFragmentManager.findFragmentById(R.id.makeBetContainer) == null) {
            view.requireViewById<View>(R.id.makeBetTabSimple).performClick()
        }
    }

    /**
     * commitNow replaces the form synchronously, so the new form is attached before the click
     * handler returns. Each click creates a new instance, so the previous form's state is dropped.
     */
    private fun showForm(form: Fragment) = childFragmentManager.beginTransaction().replace(R.id.makeBetContainer, form).commitNow()

    private fun showBet() {
        // Fills the make_bet_bet string with the bet name and the coefficient's toString; for
        // example, a coefficient of 1.85 is shown as 1.85.
        requireView().requireViewById<TextView>(R.id.makeBetBet).text = getString(R.string.make_bet_bet, bet.betName, bet.betCoef.toString())
    }

    /**
     * The message goes into the dialog's own message line, which stays visible once shown, with
     * iconRes as its start drawable. An iconRes of 0 sets no drawable.
     */
    override fun showSnackbar(message: String, type: SnackbarMessageType, style: SnackbarStyle, iconRes: Int) {
        requireView().requireViewById<TextView>(R.id.makeBetMessage).apply {
            visibility = View.VISIBLE
            text = message
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }

    /**
     * Only betInfo is kept, and the bet line is redrawn with its name and coefficient. The match
     * title stays as it was.
     */
    override fun showSingleBetChange(singleBetGame: SingleBetGame, betInfo: BetInfo, betChangeType: BetChangeType) {
        bet = betInfo
        showBet()
    }

    override fun close() = dismiss()

    override fun hideLoading() = hideProgress()

    /**
     * Uses the throwable's message when it has one, else the generic error string, with the
     * default style and no icon.
     */
    override fun onError(throwable: Throwable) =
        showSnackbar(throwable.message ?: getString(R.string.error), SnackbarMessageType.Error)

    override fun showProgress() {
        requireView().requireViewById<View>(R.id.makeBetProgress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        requireView().requireViewById<View>(R.id.makeBetProgress).visibility = View.GONE
    }

    companion object {
        private const val GAME = "GAME"
        private const val BET = "BET"
        private const val ENTRY_POINT = "ENTRY_POINT"

        /**
         * The entry point is stored as its name, so the bundle holds only a String that
         * onViewCreated compares against.
         */
        fun show(fragmentManager: FragmentManager, singleBetGame: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) {
            MakeBetDialog().apply {
                arguments = bundleOf(GAME to singleBetGame, BET to betInfo, ENTRY_POINT to entryPointType.name)
            }.show(fragmentManager, MakeBetDialog::class.java.simpleName)
        }
    }
}
