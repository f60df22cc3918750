/*
 * Binds the bet form's views to MakeBetSimpleViewModel. Taps and edits go to the view model, and
 * each of its flows is observed with the fragment's lifecycle to redraw one part of the screen.
 * Both the user and the view model write the sum field, so a text watcher feeds typing in while
 * programmatic writes detach it first. Tapping the bet-result line calls openDraveNor with the
 * placed bet's balance id.
 */
package org.melvorix.bet_constructor.impl.makebet.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel.BalanceState
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel.BetResultState
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel.ButtonState
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel.PossibleWinState
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel.StepInputState
import org.melvorix.client1.R
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import org.platform.app.ApplicationLoader

/** The bet constructor's bet form: the sum with -/+ steps, the possible win and the bet button. */
class MakeBetSimpleFragment : Fragment() {
    /**
     * Built lazily by the factory taken from the app component.
     */
    private val viewModel: MakeBetSimpleViewModel by savedStateViewModels {
        ApplicationLoader.instance().appComponent.bettingGames.makeBetSimpleViewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bet_constructor_make_bet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sum = view.requireViewById<EditText>(R.id.betSum)
        val button = view.requireViewById<Button>(R.id.makeBetButton)
        val hint = view.requireViewById<TextView>(R.id.hint)
        view.requireViewById<View>(R.id.minusButton).setOnClickListener { viewModel.decreaseBetSum() }
        view.requireViewById<View>(R.id.plusButton).setOnClickListener { viewModel.increaseBetSum() }
        button.setOnClickListener { viewModel.onMakeBetClick(false) }
        view.requireViewById<View>(R.id.balance).setOnClickListener { viewModel.onAddDepositClick() }
        view.requireViewById<View>(R.id.betResult).setOnClickListener {
            (viewModel.getBetResultFlow().value as? BetResultState.SuccessMakeBet)?.let { viewModel.openDraveNor(it.balanceId) }
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit, including a partial one, reaches the view model as raw text.
            override fun afterTextChanged(s: Editable?) = viewModel.onBetSumChanged(s.toString())
        }
        sum.addTextChangedListener(watcher)
        viewModel.getBalanceStateFlow().observeWithLifecycle(this) {
            // Any state other than Value clears the balance text.
            view.requireViewById<TextView>(R.id.balance).text = (it as? BalanceState.Value)?.balanceString.orEmpty()
        }
        viewModel.getStepInputFlow().observeWithLifecycle(this) { state ->
            val model = (state as? StepInputState.Value)?.stepInputUiModel ?: (state as? StepInputState.ValueFromUser)?.stepInputUiModel
            // ValueFromUser is never written back and equal text is skipped, so the field is
            // overwritten only when the view model's text differs.
            if (state is StepInputState.Value && sum.text.toString() != model?.sumText) {
                // The watcher is detached so that this setText does not come back through
                // onBetSumChanged and loop.
                sum.removeTextChangedListener(watcher)
                sum.setText(model?.sumText)
                sum.addTextChangedListener(watcher)
            }
            // The hint line is shared with error events, and whichever arrives last is shown.
            hint.text = model?.limitsText.orEmpty()
        }
        viewModel.getPossibleWinFlow().observeWithLifecycle(this) {
            view.requireViewById<TextView>(R.id.possibleWin).text =
                if (it is PossibleWinState.Value) getString(R.string.possible_win_value, it.possibleWin.toString()) else ""
        }
        // Only Processing disables the button, which blocks repeated taps while a bet is being
        // placed.
        viewModel.getButtonStateFlow().observeWithLifecycle(this) { button.isEnabled = it != ButtonState.Processing }
        viewModel.getErrorEventsFlow().observeWithLifecycle(this) { hint.text = it.message }
        viewModel.getBetResultFlow().observeWithLifecycle(this) {
            // Any state other than a successful bet clears the line.
            view.requireViewById<TextView>(R.id.betResult).text = if (it is BetResultState.SuccessMakeBet) {
                getString(R.string.bet_constructor_bet_done, it.betId, it.betSum.toString(), it.symbol, it.betCoefficient, it.possibleWin)
            } else {
                ""
            }
        }
    }
}
