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
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetSimpleFragment
import snackbar.SnackbarMessageType
import snackbar.SnackbarStyle

/** The make-bet dialog of one bet: the game and bet on top, the bet form below. */
class MakeBetDialog : DialogFragment(), MakeBetRootController {
    val game: SingleBetGame get() = requireArguments().getSerializable(GAME) as SingleBetGame
    var bet: BetInfo
        get() = requireArguments().getSerializable(BET) as BetInfo
        private set(value) = requireArguments().putSerializable(BET, value)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_make_bet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.makeBetTitle).text = game.matchName
        showBet()
        if (childFragmentManager.findFragmentById(R.id.makeBetContainer) == null) {
            childFragmentManager.beginTransaction().replace(R.id.makeBetContainer, MakeBetSimpleFragment()).commitNow()
        }
    }

    private fun showBet() {
        requireView().requireViewById<TextView>(R.id.makeBetBet).text = getString(R.string.make_bet_bet, bet.betName, bet.betCoef.toString())
    }

    override fun showSnackbar(message: String, type: SnackbarMessageType, style: SnackbarStyle, iconRes: Int) {
        requireView().requireViewById<TextView>(R.id.makeBetMessage).apply {
            visibility = View.VISIBLE
            text = message
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }

    override fun showSingleBetChange(singleBetGame: SingleBetGame, betInfo: BetInfo, betChangeType: BetChangeType) {
        bet = betInfo
        showBet()
    }

    override fun close() = dismiss()

    override fun hideLoading() = hideProgress()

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

        fun show(fragmentManager: FragmentManager, singleBetGame: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) {
            MakeBetDialog().apply {
                arguments = bundleOf(GAME to singleBetGame, BET to betInfo, ENTRY_POINT to entryPointType.name)
            }.show(fragmentManager, MakeBetDialog::class.java.simpleName)
        }
    }
}
