/*
 * Extends the simple bet form with a field for the coefficient the bet should wait for. Text typed
 * there goes to MakeBetAutoPresenter.onCoefChanged, which re-checks the stored sum against the new
 * coefficient. The coefficient label is formatted by betHelper instead of the raw number.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import helpers.BetHelper
import org.melvorix.client1.R
import org.melvorix.coupon.impl.make_bet.presentation.presenter.MakeBetAutoPresenter
import org.platform.app.ApplicationLoader

/** The "auto" tab of the make-bet dialog: the simple form plus the coefficient that the bet waits for. */
open class MakeBetAutoFragment : MakeBetSimpleFragment() {
    lateinit var betHelper: BetHelper

    /**
     * Replacing the presenter means every call the simple form makes, such as onSumChanged and
     * makeBet, reaches the auto presenter and its coefficient.
     */
    override val presenter: MakeBetAutoPresenter by lazy {
        ApplicationLoader.instance().appComponent.bettingGames.makeBetAutoPresenter(dialog.game, dialog.bet)
    }

    override fun getLayoutResId() = R.layout.fragment_make_bet_auto

    override fun injectDependencies() =
        ApplicationLoader.instance().appComponent.bettingGames.makeBetAutoInjector().injectMembers(this)

    /**
     * The coefficient listener is added first; super.onInitViews then wires the sum field and
     * attaches the presenter.
     */
    override fun onInitViews() {
        requireView().requireViewById<EditText>(R.id.autoBetCoef).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The coefficient is parsed with the sum helper, so both fields follow the same input
            // rules.
            override fun afterTextChanged(s: Editable?) = presenter.onCoefChanged(betSumFieldHelper.parseSum(s))
        })
        super.onInitViews()
    }

    /**
     * The show flag is not used, so the label is always filled.
     */
    override fun showCoef(coef: Double, show: Boolean) {
        text(R.id.coefficient).text = getString(R.string.coefficient_value, betHelper.coefText(coef))
    }
}
