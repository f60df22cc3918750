/*
 * Implements the bet view for the simple tab. Typed sums go to the presenter, and the presenter's
 * commands come back through the BaseBalanceBetTypeView methods, which fill labels, enable the
 * button and field, and toggle the balance line. Commands for parts this layout lacks are no-ops.
 * The presenter is attached in onInitViews, detached with the view, and destroyed only when the
 * fragment is removed or its activity finishes.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import betmodels.BetLimits
import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.BalanceType
import helpers.BetSumFieldHelper
import lottie.LottieConfigurator
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.client1.R
import org.melvorix.client1.makebet.base.balancebet.BaseBalanceBetTypeView
import org.melvorix.client1.makebet.base.bet.BaseBetTypeFragment
import org.melvorix.client1.makebet.ui.MakeBetDialog
import org.melvorix.coupon.impl.make_bet.presentation.presenter.MakeBetSimplePresenter
import org.melvorix.domain.betting.api.models.BetResult
import org.melvorix.makebet.api.utils.HintState
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.platform.app.ApplicationLoader

/** The "simple" tab of the make-bet dialog: a sum, the possible win and the bet button. */
open class MakeBetSimpleFragment : BaseBetTypeFragment(), BaseBalanceBetTypeView {
    lateinit var lottieConfigurator: LottieConfigurator
    lateinit var connectionObserver: ConnectionObserver
    /** The auto forms are injected without one and use this. */
    @JvmField
    var betSumFieldHelper = BetSumFieldHelper()

    /**
     * A cast, not a lookup: used outside a MakeBetDialog parent, it throws ClassCastException.
     */
    protected val dialog get() = parentFragment as MakeBetDialog

    /**
     * Built lazily from the parent dialog's game and bet, so the dialog must be in place on first
     * access. Subclasses override it with their own presenter.
     */
    override val presenter: MakeBetSimplePresenter by lazy {
        ApplicationLoader.instance().appComponent.bettingGames.makeBetSimplePresenter(dialog.game, dialog.bet)
    }

    override fun getLayoutResId() = R.layout.fragment_make_bet_simple

    override fun injectDependencies(): Unit =
        ApplicationLoader.instance().appComponent.bettingGames.makeBetSimpleInjector().injectMembers(this)

    /**
     * Looks the view up on every call and throws through requireView once the fragment has no
     * view.
     */
    protected fun text(id: Int) = requireView().requireViewById<TextView>(id)

    override fun onInitViews() {
        requireView().requireViewById<EditText>(R.id.betSum).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit sends the parsed sum, and the presenter recomputes possible win, button
            // state and hint from it.
            override fun afterTextChanged(s: Editable?) = presenter.onSumChanged(betSumFieldHelper.parseSum(s))
        })
        requireView().requireViewById<Button>(R.id.makeBetButton).setOnClickListener { presenter.makeBet() }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Detached before super so presenter commands stop reaching a view whose lookups would now
        // throw.
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs when the fragment is only being recreated. The presenter is
        // destroyed, cancelling its scope and any bet in flight, only when the fragment is removed
        // or the activity finishes.
        if (isRemoving || activity?.isFinishing == true) presenter.onDestroy()
    }

    override fun showError(throwable: Throwable) = onError(throwable)
    override fun showTax(getTaxModel: GetTaxModel, currencySymbol: String, taxVisibleByDefault: Boolean) = Unit
    override fun showPossibleWin(possibleWin: Double) {
        // Example: a sum of 10 at coefficient 1.85 arrives as 18.5 and is shown through the sum
        // formatter.
        text(R.id.possibleWin).text = getString(R.string.possible_win_value, betSumFieldHelper.formatSum(possibleWin))
    }
    override fun showBetResult(
        betResult: BetResult, sum: Double, currencySymbol: String, balanceId: Long, possibleWinSum: Double, isAvailablePossibleWinTax: Boolean,
    ) {
        // Shows the server's bet id with the formatted sum and currency symbol; the other
        // arguments are not displayed.
        text(R.id.betResult).text = getString(R.string.bet_result_value, betResult.betId, betSumFieldHelper.formatSum(sum), currencySymbol)
    }
    override fun setAdvanceVisible(advanceVisible: Boolean) = Unit
    override fun setQuickBetsVisible(show: Boolean) = Unit
    override fun hideAdvance() = Unit
    override fun setMakeBetVisibility(show: Boolean, makeBetQuickBetsEnabled: Boolean) {
        // Only the first flag is used, so the button is enabled exactly when the presenter found
        // the sum valid.
        requireView().requireViewById<Button>(R.id.makeBetButton).isEnabled = show
    }
    override fun hideTax() = Unit
    override fun showHint(hintState: HintState) {
        // Limits and Error show the same range text, so the two states differ only in which one
        // the presenter chose.
        text(R.id.hint).text = when (hintState) {
            HintState.Empty -> ""
            is HintState.Limits -> hintState.text
            is HintState.Error -> hintState.text
        }
    }
    /**
     * setText fires the sum watcher, so the presenter receives the parsed value back through
     * onSumChanged.
     */
    override fun showSum(sum: Double) = requireView().requireViewById<EditText>(R.id.betSum).setText(betSumFieldHelper.formatSum(sum))
    override fun showVipBetHint() = Unit
    override fun showBalance(balance: Balance) {
        text(R.id.balance).apply {
            visibility = View.VISIBLE
            // Made visible here because hideBalance sets GONE, so a later balance brings the line
            // back.
            text = getString(R.string.balance_value, betSumFieldHelper.formatSum(balance.money), balance.currencySymbol)
        }
    }
    override fun setBalanceType(balanceType: BalanceType) = Unit
    override fun showCoef(coef: Double, show: Boolean) {
        // Shows the plain Double text, for example 1.85; the auto form replaces this with
        // betHelper's formatting.
        text(R.id.coefficient).text = getString(R.string.coefficient_value, coef.toString())
    }
    override fun setVipBet(vipBet: Boolean) = Unit
    override fun hideBalance() {
        // GONE rather than INVISIBLE, so the line takes no space until showBalance restores it.
        text(R.id.balance).visibility = View.GONE
    }
    override fun setChangeBalanceAvailable(changeBalanceAvailable: Boolean) = Unit
    override fun setEnabled(enabled: Boolean) {
        // Only the sum field is toggled; the bet button follows setMakeBetVisibility.
        requireView().requireViewById<EditText>(R.id.betSum).isEnabled = enabled
    }
    override fun setBetLimits(betLimits: BetLimits) {
        // Writes the same hint line as showHint. The presenter calls onSumChanged right after
        // sending the limits, so the sum hint then replaces this text.
        text(R.id.hint).text = getString(
            R.string.bet_limits_value, betSumFieldHelper.formatSum(betLimits.minBetSum), betSumFieldHelper.formatSum(betLimits.maxBetSum),
        )
    }
}
